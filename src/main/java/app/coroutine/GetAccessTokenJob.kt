package app.coroutine

import androidx.lifecycle.MutableLiveData
import app.datastore.AccessTokenFlow
import cn.syvivia.translator.vm.SplashM
import kotlinx.coroutines.flow.first

class GetAccessTokenJob(private val splashVm: SplashM) {
    suspend fun run(){
        val datastore = splashVm.repository.dataStore.dataStore
        // Takes one snapshot of the stored token; later token changes never reach accessToken.
        val token = AccessTokenFlow(datastore.data).first()
         (splashVm.accessToken.value as MutableLiveData<String>).value = token
    }
}
