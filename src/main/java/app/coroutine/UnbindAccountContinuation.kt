/*
 * Unbinds a linked account by sending bindType and info as a body map, then reports the Boolean
 * outcome as a success or failure message.
 */
package app.coroutine

import cn.syvivia.translator.api.response.HttpResponse
import cn.syvivia.translator.vm.AccountVM

suspend fun unbindAccount(vm: AccountVM, bindType: String, info: String) {
    val bodyParams = mutableMapOf<String, String>().apply {
        this["bindType"] = bindType
        this["info"] = info
    }
    val result = vm.repository.unbindAccount(bodyParams)

    // A failed request, empty body or non-200 code posts no message at all.
    if (result?.isSuccessful == true && result.body() != null) {
        val data = result.body() as HttpResponse?
        if (data?.data != null && data.code == 200) {
            if (data.data as Boolean) {
                vm.msg.value = "解绑成功！"
            } else vm.msg.value = "解绑失败！"
        }
    }
}
