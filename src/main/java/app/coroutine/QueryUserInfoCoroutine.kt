/*
 * Loads user info from the repository into the nested state holder of the view model.
 */
package app.coroutine

import cn.syvivia.translator.vm.UserAgentVM

suspend fun queryUserInfoCoroutine(mViewModel: UserAgentVM) {
    val result = mViewModel.repository.getUserInfo()

    // Only code 200 succeeds, and failures leave state untouched.
    if (result == null
        || result.isSuccessful.not()
        || result.body() == null
        || result.body()!!.data == null
        || result.body()!!.code != 200
    ) {
        return
    }
    mViewModel.state.value.value = result.body()!!.data
}
