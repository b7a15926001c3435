/*
 * Adapts the Tencent login UI callbacks to one callback that receives the access token and openid,
 * while errors, cancel and warnings are only logged.
 */
package app.common

import app.log.LogHub
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

class QqLoginListener(private val callback: (String, String) -> Unit) : IUiListener {
    override fun onComplete(response: Any?) {
        LogHub.broadcaster.log("onComplete")
        if (response!=null){
            // A response that is not a JSONObject fails the cast, and a missing key makes
            // getString throw, so in either case the callback is not called.
            val jo = response as JSONObject
            val token = jo.getString("access_token")
            val openId = jo.getString("openid")
            callback(token,openId)
        }
    }
    override fun onError(error: UiError?) {
        LogHub.broadcaster.log("onError:" + error?.errorCode +"  "+error?.errorMessage+"  "+error?.errorDetail)
    }

    override fun onCancel() {
        LogHub.broadcaster.log("onCancel")
    }
    override fun onWarning(code: Int) {
        LogHub.broadcaster.log("onError:$code")
    }
}
