/*
 * Calls the repository logout endpoint and records its Boolean result for account deregistration.
 */
package app.coroutine

import cn.syvivia.translator.api.response.HttpResponse
import cn.syvivia.translator.vm.AccountVM

suspend fun unregisterAccount(vm: AccountVM) {
    val result = vm.repository.logout()

    if (result?.isSuccessful == true && result.body() != null) {
        val data = result.body() as HttpResponse?
        if (data?.data != null && data.code == 200) {
            val value = data.data as Boolean
            vm.unregisterResult.value = value
        }
    }

    // Runs whether or not the request succeeded, so local user data is cleared even on failure.
    vm.repository.cleanUserData()
}
