/*
 * Fetches the user profile, publishes it to the account-center state and saves it through the
 * repository; on failure it posts the response message instead.
 */
package app.coroutine

import app.log.LogHub
import cn.syvivia.translator.api.response.HttpResponse
import cn.syvivia.translator.model.UserInfoModel
import cn.syvivia.translator.vm.AccountCenterVM

suspend fun getUserInfo(vm: AccountCenterVM){
    val result = vm.repository.getUserInfo()
    val data = result?.body() as HttpResponse?
    if (result?.isSuccessful == true && result.body() != null) {
        if (data?.data != null && data.code in 200..300) {
            val userinfo = data.data as UserInfoModel?
            vm.state.value.value = userinfo
            // data.data was checked non-null above, so the cast value is non-null here.
            vm.repository.saveUserInfo(userinfo!!)
            return
        }
    }

    vm.msg.value = data?.message
    LogHub.broadcaster.log("")
}
