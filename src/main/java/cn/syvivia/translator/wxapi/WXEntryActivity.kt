/*
 * Receives WeChat SDK callbacks for sign-in and sharing, then hands the outcome to the rest of the
 * app. Each incoming intent, whether at creation or on reuse, goes to the SDK, which calls back
 * onResp or onReq on this activity. A successful auth response passes its code to the view model
 * to fetch an access token. When the view model's state turns into a WXUserInfo, the activity
 * opens LoginActivity with it and closes. Any posted message closes the screen after a second.
 */
package cn.syvivia.translator.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import cn.syvivia.translator.activity.LoginActivity
import cn.syvivia.translator.databinding.ActivityWechatLoginBinding
import cn.syvivia.translator.model.WXUserInfo
import cn.syvivia.translator.vm.WxEntryVM
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.network.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.LogHub
import statusbar.StatusBarHelper

@AndroidEntryPoint
class WXEntryActivity : Hilt_WXEntryActivity(), IWXAPIEventHandler {
    
    lateinit var binding: ActivityWechatLoginBinding
    
    val viewModel: WxEntryVM by viewModels()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWechatLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The app is registered before handleIntent so the SDK can deliver the result to this
        // handler.
        var appId = AppConfig.wechatAppId
        val api = WXAPIFactory.createWXAPI(this, appId, false)
        api.registerApp(appId)
        api.handleIntent(intent, this)
        viewModel.lazyState.observe(this) { }
        // The user info, once read, goes to LoginActivity, which logs in with it.
        viewModel.state.observe(this) {
            // State also holds 1 while the token is being fetched, so only a WXUserInfo value
            // leads to navigation.
            if (it is WXUserInfo) {
                startActivity(Intent(this, LoginActivity::class.java).putExtra("we_chat_data", it))
                finish()
            }
        }
        viewModel.msg.observe(this) {
            // 收到消息一秒后关闭页面
            lifecycleScope.launch {
                delay(1000)
                finish()
            }
        }
        val statusBar = StatusBarHelper.of(this)
        statusBar.setTransparent()
        statusBar.init()
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The reused activity would otherwise keep returning its first intent from getIntent.
        setIntent(intent)
        val cLan = AppConfig.defaultLanguage
        val appId = AppConfig.wechatAppId
        val api = WXAPIFactory.createWXAPI(this, appId, false)
        api.registerApp(appId)
        api.handleIntent(intent, this@WXEntryActivity)
        
    }
    
    override fun onResp(baseResp: BaseResp) {
        // This text is only logged; error codes other than cancel or denied keep the unknown-error
        // text.
        var result = "未知错误"
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> result = "操作取消"
            BaseResp.ErrCode.ERR_AUTH_DENIED -> result = "请求被拒绝"
        }
        when (baseResp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // The cast holds because the type is COMMAND_SENDAUTH.
                    val code = (baseResp as SendAuth.Resp).code!!
                    result = "登录成功"
                    
                    viewModel.state.value = 1
                    viewModel.viewModelScope.launch {
                        // The fetch runs in the view model's scope rather than the activity's.
                        viewModel.fetchAccessToken(code)
                    }
                } else
                    viewModel.msg.postValue("微信授权失败！")
            }
            
            // Share results only change the logged text.
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                when (baseResp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> result = "分享成功"
                }
            }
        }
        LogHub.log("微信授权-结果-:$result")
        
    }
    
    override fun onReq(baseReq: BaseReq?) {
        LogHub.log("ON REQ")
    }
    
    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
