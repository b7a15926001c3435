/*
 * Dispatches check-in screen clicks on the action code fixed at construction: 0 closes the screen,
 * 1 calls checkIn on the view model, and any other value goes to the lottery game.
 */
package activity

import app.ui.ActivityLauncher
import cn.syvivia.translator.activity.CheckInActivity
import cn.syvivia.translator.activity.LuckGameActivity
import cn.syvivia.translator.base.SimpleToast

class CheckInClickListener(val activity: CheckInActivity, val action: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.checkInVM.checkIn()
            }
            else -> {
                // Null user info or zero chances shows the toast; otherwise the chance count is
                // passed as luck_remain_count, e.g. 2 chances gives 2.
                if (activity.checkInVM.userInfo.value != null && activity.checkInVM.userInfo.value!!.lotteryChances > 0) {
                    ActivityLauncher.launchActivity(
                        activity, LuckGameActivity::class.java, "luck_remain_count" to activity.checkInVM.userInfo.value!!.lotteryChances
                    )
                } else {
                    SimpleToast(activity, "近日次数已用尽！明日再来")
                }
            }
        }
    }
}
