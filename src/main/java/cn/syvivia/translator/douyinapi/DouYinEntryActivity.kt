/*
 * Receives callbacks from the Douyin open SDK after an authorization request and passes successful
 * results to the rest of the app. onCreate builds the API and hands it the launch intent, which
 * the SDK dispatches to onReq, onResp or onErrorIntent. onResp posts a successful authorization on
 * the event bus and toasts the outcome. Both onResp and onErrorIntent finish the activity.
 */
package cn.syvivia.translator.douyinapi

import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import cn.syvivia.translator.base.SimpleToast
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import dagger.hilt.android.AndroidEntryPoint
import app.log.LogHub

@AndroidEntryPoint
class DouYinEntryActivity : Hilt_DouYinEntryActivity(), IApiEventHandler {
   lateinit var douyinOpenApi: DouYinOpenApi
    /**
     * Incoming requests are only logged, and this path does not finish the activity.
     */
    override fun onReq(req: BaseReq?) {
        LogHub.log("onReq:$req")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // 创建 DouYinOpenApi
        douyinOpenApi = DouYinOpenApiFactory.create(this)
        // 处理从抖音回调的数据
        douyinOpenApi.handleIntent(intent, this)
        LogHub.log("抖音登录启动。")
    }

    override fun onErrorIntent(intent: Intent?) {
        LogHub.log("onErrorIntent:$intent")
        SimpleToast(this, "抖音意图错误!")
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        LogHub.log("onResp:$resp")
        // A null response throws here, before finish is reached.
        val type = resp!!.type

        // Type 2 is handled as an authorization response and cast to it; any other type is only
        // logged before the activity finishes.
        if (type == 2) {
            // 授权时的响应信息
            val response = resp as Authorization.Response
            if (response.isSuccess) {
                SimpleToast(this, "抖音授权成功！")
                // The response is posted under the "tik_tok_authorization" key. A failed or
                // refused authorization passes nothing on.
                LiveEventBus.get<Any>("tik_tok_authorization").post(response)
                LogHub.log("抖音 AUTH_CODE:" + response.authCode)
            } else {
                // 用户拒绝授权或内部错误
                SimpleToast(this, "抖音授权失败！")
            }
        } else {
            LogHub.log("抖音回调错误！")
        }
        // 回调之后，需要finish当前页面
        finish()
    }
}
