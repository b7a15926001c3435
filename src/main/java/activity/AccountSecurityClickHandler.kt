/*
 * Kind 0 closes the screen. Any other kind reads a Boolean result: true restarts from the splash
 * screen and false shows a failure toast.
 */
package activity

import app.ui.ActivityLauncher
import cn.syvivia.translator.activity.AccountSecurityActivity
import cn.syvivia.translator.activity.SplashActivity
import cn.syvivia.translator.base.SimpleToast

internal class AccountSecurityClickHandler(
    val activity: AccountSecurityActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            else -> {
                if (arg as Boolean) {
                    // finishAffinity closes the activities below this one in the task, so the
                    // splash screen starts alone.
                    activity.finishAffinity()
                    ActivityLauncher.launchActivity(activity, SplashActivity::class.java)
                    activity.finish()
                } else {
                    SimpleToast(activity, "注销失败，请稍后重试！")
                }
            }
        }
    }
}
