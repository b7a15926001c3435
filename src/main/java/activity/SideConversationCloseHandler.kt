/*
 * Callback for SideConversationActivity chosen by kind: kind 0 closes the screen from its close
 * icon, and any other kind takes an error message String, hides the loading indicator and shows
 * the message as a toast.
 */
package activity

import androidx.appcompat.widget.AppCompatImageView
import cn.syvivia.translator.activity.SideConversationActivity
import cn.syvivia.translator.base.SimpleToast

class SideConversationCloseHandler(private val owner: SideConversationActivity, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                it as AppCompatImageView
                owner.finish()
            }
            else -> {
                val message = it as String
                owner.hideLoading()

                SimpleToast(owner, message)
            }
        }
        return Unit
    }
}
