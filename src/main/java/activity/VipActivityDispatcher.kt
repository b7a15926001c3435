/*
 * Callback for VIPActivity: type 0 closes the activity on the image-view click; other types take a
 * list of plans, hide the loading view, log the list size and set the list as the adapter's data,
 * cast unchecked to MutableList<VipModel>.
 */
package activity

import androidx.appcompat.widget.AppCompatImageView
import cn.syvivia.translator.activity.VIPActivity
import cn.syvivia.translator.model.VipModel
import app.log.LogHub

class VipActivityDispatcher(val activity: VIPActivity, val type: Int) :
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                val view = arg as AppCompatImageView
                activity.finish()
            }
            else -> {
                val plans = arg as List<*>
                activity.hideLoading()
                LogHub.log("数据大小:${plans.size}")
                activity.adapter.setNewInstance(plans as MutableList<VipModel>?)
            }
        }
        return Unit
    }
}
