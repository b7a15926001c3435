/*
 * Loads agent data from the repository into the nested agentInfo holder of the view model.
 */
package app.coroutine

import cn.syvivia.translator.vm.UserAgentVM

suspend fun queryAgentDataCoroutine(model: UserAgentVM) {
    val result = model.repository.queryAgentData()

    // Failures return silently, leaving agentInfo unchanged.
    if (result == null
        || result.isSuccessful.not()
        || result.body() == null
        || result.body()!!.data == null
        || result.body()!!.code != 200
    ) {
        return
    }
    model.agentInfo.value.value = result.body()!!.data
}
