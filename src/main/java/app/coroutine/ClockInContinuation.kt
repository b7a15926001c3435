/*
 * Calls the points sign-in endpoint and stores the returned Boolean in the check-in state only
 * when the response code is exactly 200.
 */
package app.coroutine

import cn.syvivia.translator.api.response.HttpResponse
import cn.syvivia.translator.vm.CheckInVM

suspend fun clockIn(vm: CheckInVM) {
    val result = vm.repository.signInPoints()
    if (result?.isSuccessful == true && result.body() != null){
        val data = result.body() as HttpResponse?
        if (data?.data != null && data.code == 200){
            vm.state.value.value = data.data as Boolean

        }
    }
}
