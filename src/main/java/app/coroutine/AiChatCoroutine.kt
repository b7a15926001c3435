/*
 * Loads AI chat data for an id into the view model's state, and on failure sets msg instead.
 */
package app.coroutine

import app.log.LogHub

import cn.syvivia.translator.vm.AIExplainVM

suspend fun aiChatCoroutine(mViewModel: AIExplainVM, id: Int) {
    val result = mViewModel.repository.aiChat(id)

    // Success requires a body with data and a code from 200 through 300 inclusive.
    if (result == null
        || result.isSuccessful.not()
        || result.body() == null
        || result.body()!!.data == null
        || result.body()!!.code !in 200..300
    ) {
        mViewModel.msg.value = result?.body()?.message
        LogHub.log("")
        return
    }
    mViewModel.state.value = result.body()!!.data
}
