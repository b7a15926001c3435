/*
 * Clears stored user data through the repository of the about screen's view model.
 */
package app.coroutine

import cn.syvivia.translator.vm.AboutVM

suspend fun cleanLocalDataCoroutine(mViewModel: AboutVM) {
    mViewModel.repository.cleanUserData()
}
