/*
 * Callback whose actionId picks the behavior: 0 closes the explain screen on an image view click,
 * and any other id hides loading and toasts the argument as an error string.
 */
package activity

import androidx.appcompat.widget.AppCompatImageView
import cn.syvivia.translator.activity.AIExplainActivity
import cn.syvivia.translator.base.SimpleToast

class AIExplainAction(private val activity: AIExplainActivity, private val actionId: Int) :
    (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (actionId) {
            0 -> {
                val view = t as AppCompatImageView
                activity.finish()
            }

            else -> {
                val err = t as String?
                activity.hideLoading()
                SimpleToast(activity, err)
            }
        }
    }
}
