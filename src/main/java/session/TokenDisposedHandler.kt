package session

import android.app.Activity
import android.content.Intent
import app.datastore.DataStoreManager
import app.di.AppGlobals
import app.ui2.ActivityLauncher
import cn.syvivia.translator.activity.LoginActivity
import cn.syvivia.translator.base.SimpleToast

/**
 * The server disposed of the token (a 401): the stored user data and the token in memory go, and
 * the task restarts at the login screen.
 */
class TokenDisposedHandler(private val activity: Activity) {
    suspend fun handle() {
        DataStoreManager(activity).cleanAllDS()
        AppGlobals.app?.token = ""
        SimpleToast(activity, "登录已失效，请重新登录！")
        activity.startActivity(ActivityLauncher.createIntent(activity, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}
