/*
 * Loads the monthly points through the repository and publishes them to the check-in view model
 * when the request succeeds.
 */
package app.coroutine

import cn.syvivia.translator.api.response.HttpResponse
import cn.syvivia.translator.vm.CheckInVM

suspend fun apiPointCurrentMonth(vm: CheckInVM) {
    val result = vm.repository.fetchMonthlyPoints()
    if (result?.isSuccessful == true && result.body() != null){
        val data = result.body() as HttpResponse?
        if (data?.data != null && data.code == 200){
            val responseData = data.data as Map<Long, Int>
            vm.monthlyPoints.value.value = responseData
        }
    }
}
