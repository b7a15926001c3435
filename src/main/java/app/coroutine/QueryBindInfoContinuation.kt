/*
 * Loads the account's bind records and replaces the bind-info list in the account view model when
 * the code is 200; failures change nothing.
 */
package app.coroutine

import cn.syvivia.translator.api.response.HttpResponse
import cn.syvivia.translator.model.BindoInfoModel
import cn.syvivia.translator.vm.AccountVM

suspend fun queryBindInfo(vm: AccountVM) {
    val result = vm.repository.getBindInfo()
    if (result?.isSuccessful == true && result.body() != null) {
        val data = result.body() as HttpResponse?
        if (data?.data != null && data.code == 200) {
            vm.bindInfo.value = data.data as List<BindoInfoModel>
        }
    }
}
