/*
 * Handles two click actions for AboutActivity, chosen by kind: kind 0 opens a fixed privacy-policy
 * web page in an external viewer, and any other kind asks for confirmation before local data is
 * wiped. The confirm button is backed by ScreenActionSupplier with kind 0, which clears local data
 * and restarts the app at SplashActivity.
 */
package activity

import android.content.Intent
import android.net.Uri
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.AboutActivity
import cn.syvivia.translator.dialog.CommonDialog
import cn.syvivia.translator.view.FunctionView
import com.github.garvito.view.ShapeableTextView

class AboutActionHandler(private val owner: AboutActivity, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                it as FunctionView
                // runCatching drops any failure from startActivity, such as no installed app able
                // to view the page, so the tap does nothing instead of crashing.
                runCatching {
                    val uri = Uri.parse("https://app.example/privacy_policy.html")
                    val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
                    owner.startActivity(intent)
                }
            }
            else -> {
                it as ShapeableTextView
                val dialog = CommonDialog(
                    owner.getString(R.string.important_action_please_confirm),
                    owner.getString(R.string.your_local_data_will_be_delete),
                    owner.getString(R.string.confirm),
                    ScreenActionSupplier(owner, 0)
                )
                dialog.show(owner.supportFragmentManager)
            }
        }
        return Unit
    }
}
