/*
 * Routes login-screen events by mode. Mode 0 toasts a message string, 1 handles the login button,
 * 2 requests a verification code, and 3 updates the countdown label. Mode 4 starts WeChat
 * authorization, and any other mode starts Douyin authorization. Modes 1, 4 and the last mode all
 * depend on the agreement check box, and modes 2 and 3 share the view model's countdown value. The
 * argument is read only by modes 0 and 3.
 */
package activity

import app.network.AppConfig
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.LoginActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.dialog.AgreeDialog
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

// mode selects which login screen handler runs
class LoginCallback(
    @JvmField val activity: LoginActivity,
    @JvmField val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val msg = p1 as String
                SimpleToast(activity, msg)
            }
            1 -> {
                activity.apply {
                    // Nothing happens unless updateLoginButtonState returns true. Without the
                    // agreement tick, an AgreeDialog is shown instead, and its callback invokes
                    // ScreenActionSupplier with mode 2.
                    if (updateLoginButtonState()) {
                        if (binding.idCheckBox.isChecked) {
                            login()
                        } else {
                            AgreeDialog { ScreenActionSupplier(activity, 2)() }
                                .show(supportFragmentManager)
                        }
                    }
                }
            }
            2 -> {
                activity.apply {
                    // A code is sent only when no countdown has started (null) or the countdown
                    // has reached 0. Any other value means a countdown is running, so the tap is
                    // ignored.
                    if (viewModel.countDownLiveData.value == null) {
                        viewModel.sendCode(binding.etMobileNumber.text.toString())
                    } else if ((viewModel.countDownLiveData.value) == 0) {
                        viewModel.sendCode(binding.etMobileNumber.text.toString())
                    }
                }
            }
            3 -> {
                val num = p1 as Int?
                activity.apply {
                    // Only 0 restores the send label. Any other value, null included, is formatted
                    // into the countdown text, so 42 gives the count_down string filled with 42.
                    binding.tvPassCode.text = if (num == 0)
                        getString(R.string.send_passcode)
                    else
                        getString(
                            R.string.count_down,
                            num
                        )
                }
            }
            4 -> {
                activity.apply {
                    if (binding.idCheckBox.isChecked) {
                        val api = WXAPIFactory.createWXAPI(activity, AppConfig.wechatAppId, false)
                        // The app id is registered before checking for the client or sending the
                        // request, using the same id the API was created with.
                        api.registerApp(AppConfig.wechatAppId)
                        if (!api.isWXAppInstalled) {
                            SimpleToast(
                                this,
                                "您还未安装微信客户端！"
                            )
                        } else {
                            val req = SendAuth.Req()
                            // The requested scope asks for the user's profile information.
                            req.scope = "snsapi_userinfo"
                            req.state = "wechat_sdk_demo_test"
                            api.sendReq(req)
                            // The login screen closes as soon as the request is sent, without
                            // waiting for the authorization result.
                            finish()
                        }
                    } else {
                        SimpleToast(
                            this,
                            "请同意隐私政策和用户协议"
                        )
                    }
                }
            }
            else -> {
                activity.apply {
                    if (binding.idCheckBox.isChecked) {
                        // Unlike the WeChat branch, this branch does not check that the client is
                        // installed and does not finish the activity after authorizing.
                        DouYinOpenApiFactory.create(activity)
                            .apply {
                                authorize(Authorization.Request().apply {
                                    scope = "trial.whitelist,user_info" // 用户授权时必选的权限
                                    state = "hugo" // 用于保持请求和回调的状态
                                    // The entry page is given as a fully qualified class name
                                    // string, so renaming or moving that activity class requires
                                    // changing this string.
                                    callerLocalEntry = "cn.syvivia.translator.douyinapi.DouYinEntryActivity" // 调用者抖音入口页面路径
                                })
                            }
                    } else {
                        SimpleToast(
                            this,
                            "请同意隐私政策和用户协议"
                        )
                    }
                }
            }
        }
        return Unit
    }

}
