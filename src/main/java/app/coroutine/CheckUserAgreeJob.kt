/*
 * Reads the stored user-agreement flag once from the preferences DataStore and writes it into the
 * LiveData held by splashVm.state, so run must execute on the main thread.
 */
package app.coroutine

import androidx.lifecycle.MutableLiveData
import app.datastore.UserAgreeFlow
import cn.syvivia.translator.vm.SplashM
import kotlinx.coroutines.flow.first

class CheckUserAgreeJob(private val splashVm:SplashM) {
    suspend fun run(){
        val datastore = splashVm.repository.dataStore.dataStore
        val flowState = UserAgreeFlow(datastore.data).first()
        (splashVm.state.value as MutableLiveData<Boolean>).value =flowState
    }
}
