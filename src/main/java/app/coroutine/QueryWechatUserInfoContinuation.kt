/*
 * Fetches the WeChat user profile with the access token and openId, publishing it to the view
 * model or posting an error message.
 */
package app.coroutine

import cn.syvivia.translator.vm.WxEntryVM

suspend fun queryWechatUserInfo(vm: WxEntryVM, accessToken: String, openId: String) {
    vm.lazyState.value = 2
    val result = vm.repository.wechatUserInfo(accessToken, openId)
    if (result?.isSuccessful == true && result.body() != null) {
        vm.state.value = result.body()
    } else {
        vm.msg.value = "获取用户微信数据失败！"
    }
}
