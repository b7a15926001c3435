package app.coroutine

import app.log.LogHub

import cn.syvivia.translator.vm.VIPVM

suspend fun queryVipInfoCoroutine(vm: VIPVM) {
    val result = vm.repository.queryVipInfo()
    // Codes 200 through 300 inclusive succeed. A failure shows the body message, or null without a
    // body, and logs an empty line.
    if (result == null
        || result.isSuccessful.not()
        || result.body() == null
        || result.body()!!.data == null
        || result.body()!!.code !in 200..300
    ) {
        vm.msg.value = result?.body()?.message
        LogHub.log("")
        return
    }
    vm.state.value.value = result.body()!!.data
}
