/*
 * Loads user info from the repository into userInfo, ignoring null, failed or incomplete replies.
 */
package app.coroutine

import cn.syvivia.translator.vm.CheckInVM

/**
 * 查询用户信息。
 */
suspend fun CheckInVM.queryUserInfo() {
    val response = repository.getUserInfo()
            ?: return
    // The code must be exactly 200; any other code leaves userInfo unchanged without notice.
    if (response.isSuccessful && response.body() != null &&
            response.body()!!.data != null &&
            response.body()!!.code == 200) {
        val model = response.body()!!.data!!
        userInfo.value = model
    }
}
