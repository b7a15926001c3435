/*
 * Handles the splash screen's agreement flow by kind. Kind 0 gets a Boolean: on true the app sets
 * up WeChat and runs the access-token job, and on false it shows the user agreement dialog, whose
 * answer comes back to a kind 1 instance of this class. Any other kind gets that answer: true
 * repeats the same setup and also runs SetUserAgreeJob, while false closes the splash screen.
 */
package activity

import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.coroutine.GetAccessTokenJob
import app.coroutine.SetUserAgreeJob
import app.di.AppGlobals
import app.network.AppConfig
import cn.syvivia.translator.activity.SplashActivity
import cn.syvivia.translator.helper.WeChatRefreshReceiver
import cn.syvivia.translator.dialog.UserAgreementDialog
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

internal class SplashCallback(
    val activity: SplashActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                if (arg as Boolean) {
                    // The WeChat API object is created and registered with the configured app id
                    // on each call. The refresh receiver is registered only from API 26 on, so
                    // older devices get none.
                    val wxApi = WXAPIFactory.createWXAPI(AppGlobals.app, AppConfig.wechatAppId, true)
                    wxApi.registerApp(AppConfig.wechatAppId)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AppGlobals.app!!.registerReceiver(
                            WeChatRefreshReceiver(),
                            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
                        )
                    }
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        GetAccessTokenJob(viewModel).run()
                    }
                } else {
                    UserAgreementDialog(SplashCallback(activity, 1)).apply {
                        show(this@SplashCallback.activity.supportFragmentManager)
                    }
                }
            }

            else -> {
                if (arg as Boolean) {
                    val wxApi = WXAPIFactory.createWXAPI(AppGlobals.app, AppConfig.wechatAppId, true)
                    wxApi.registerApp(AppConfig.wechatAppId)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AppGlobals.app!!.registerReceiver(
                            WeChatRefreshReceiver(),
                            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
                        )
                    }
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        SetUserAgreeJob(viewModel).run()
                    }
                    // The two jobs are launched as separate coroutines, and nothing makes the
                    // token fetch wait for the agreement job to complete.
                    viewModel.viewModelScope.launch {
                        GetAccessTokenJob(viewModel).run()
                    }
                } else {
                    activity.finish()
                }
            }
        }
    }
}
