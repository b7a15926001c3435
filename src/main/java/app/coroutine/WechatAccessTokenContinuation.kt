/*
 * Exchanges a WeChat authorization code for an access token and openId, then starts the profile
 * query with them.
 */
package app.coroutine

import androidx.lifecycle.viewModelScope
import cn.syvivia.translator.model.WXTokenModel
import cn.syvivia.translator.vm.WxEntryVM
import kotlinx.coroutines.launch

suspend fun wechatAccessToken(vm: WxEntryVM, code: String) {
    val result = vm.repository.wechatAccessToken(code)
    if (result?.isSuccessful == true && result.body() != null) {
        val data = result.body() as WXTokenModel
        val accessToken = data.access_token
        val openId = data.openid

        // Launched rather than awaited, so this function returns before the profile query
        // finishes.
        vm.viewModelScope.launch {
            queryWechatUserInfo(vm, accessToken, openId)
        }
    } else {
        vm.msg.value = "获取微信授权码失败!"
    }
}
