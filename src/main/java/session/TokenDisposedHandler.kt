package session

import android.app.Activity
import android.content.Intent
import app.datastore.DataStoreManager
import app.di.AppGlobals
import cn.syvivia.translator.activity.LoginActivity

/**
 * Handles a token the server refused (HTTP 401): clears the saved user data, forgets the token
 * and goes back to login.
 */
class TokenDisposedHandler(private val activity: Activity) {
    suspend fun handle() {
        DataStoreManager(activity).cleanAllDS()
        AppGlobals.app?.token = ""
        activity.startActivity(
            Intent(activity, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
