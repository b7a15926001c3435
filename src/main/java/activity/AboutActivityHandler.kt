/*
 * Handles AboutActivity callbacks selected by kind: kind 0 closes the screen from the back icon,
 * kind 1 opens a fixed user-agreement web page, and any other kind receives a Boolean outcome. On
 * success the app restarts at SplashActivity; on failure only a toast is shown.
 */
package activity

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import app.ui.ActivityLauncher
import cn.syvivia.translator.activity.AboutActivity
import cn.syvivia.translator.activity.SplashActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.view.FunctionView

class AboutActivityHandler(private val owner: AboutActivity, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                it as AppCompatImageView
                owner.finish()
            }
            1 -> {
                it as FunctionView
                // As with the privacy page, runCatching drops a failed startActivity, so the tap
                // does nothing rather than crashing.
                runCatching {
                    val uri = Uri.parse("https://app.example/user_agreement.html")
                    val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
                    owner.startActivity(intent)
                }

            }
            else -> {
                val isSuccess = it as Boolean
                // finishAffinity closes every activity in the task before SplashActivity starts,
                // so Back cannot return to the old screens; finish then ends this activity too.
                if (isSuccess) {
                    owner.finishAffinity()
                    ActivityLauncher.launchActivity(owner, SplashActivity::class.java)
                    owner.finish()
                } else {
                    SimpleToast(owner, "注销失败，请稍后重试！")
                }
            }
        }
        return Unit
    }
}
