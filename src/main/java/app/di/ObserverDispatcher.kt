package app.di

import androidx.lifecycle.Observer
import app.ui.ActivityLauncher
import cn.syvivia.translator.MainActivity
import cn.syvivia.translator.activity.LoginActivity
import cn.syvivia.translator.fragment.MineFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observer shared by several hosts; [type] selects which host [host] is and how it reacts.
 */
class ObserverDispatcher(
    private val host: Any,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The host cast in each branch throws ClassCastException when type and host do not match.
        when (type) {
            0 -> {
                val activity = host as MainActivity
                // This scope is not tied to the activity, so clearSavedLogin keeps running after
                // finish() below.
                CoroutineScope(Dispatchers.IO).launch {
                    activity.clearSavedLogin()
                }
                ActivityLauncher.launchActivity(activity, LoginActivity::class.java)
                activity.finish()
            }

            1 -> {
                val activity = host as LoginActivity
                // A null or non-String value throws here, because the token is forced non-null.
                val token = value as String?
                activity.viewModel.queryTiktokAccessToken(token!!)
            }

            else -> {
                val fragment = host as MineFragment
                fragment.viewModel.getUserInfo()
            }
        }
    }
}

/** What a refused token leaves behind goes: the saved user data and the token. */
private suspend fun MainActivity.clearSavedLogin() {
    app.datastore.DataStoreManager(this).cleanAllDS()
    AppGlobals.app?.token = ""
}
