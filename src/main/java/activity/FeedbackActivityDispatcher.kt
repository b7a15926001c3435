/*
 * Single-argument callback for FeedbackActivity: type 0 takes the image-view click and closes the
 * activity; other types take a Boolean result, show a submit-success toast and close the activity.
 */
package activity

import androidx.appcompat.widget.AppCompatImageView
import cn.syvivia.translator.activity.FeedbackActivity
import cn.syvivia.translator.base.SimpleToast

class FeedbackActivityDispatcher(val activity: FeedbackActivity, val type: Int) :
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                val view = arg as AppCompatImageView
                activity.finish()
            }
            else -> {
                val result = arg as Boolean
                SimpleToast(activity, "提交成功！")
                activity.finish()
            }
        }
        return Unit
    }
}
