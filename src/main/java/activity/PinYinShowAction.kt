/*
 * Callback for the pinyin screen picked by actionId: 0 closes the activity, 1 toggles tvPinyin's
 * mode, and any other id hides loading and toasts the argument as an error string.
 */
package activity

import androidx.appcompat.widget.AppCompatImageView
import cn.syvivia.translator.activity.PinYinShowActivity
import cn.syvivia.translator.base.SimpleToast

class PinYinShowAction(
    private val activity: PinYinShowActivity,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (actionId) {
            0 -> {
                val view = t as AppCompatImageView
                activity.finish()
            }

            1 -> {
                val view = t as AppCompatImageView
                // Only mode 2 switches to 1; every other mode value, not just 1, switches to 2.
                if (activity.binding.tvPinyin.mode == 2) {
                    activity.binding.tvPinyin.mode = 1
                } else {
                    activity.binding.tvPinyin.mode = 2
                }
            }

            else -> {
                val err = t as String?
                activity.hideLoading()
                SimpleToast(activity, err)
            }
        }
    }
}
