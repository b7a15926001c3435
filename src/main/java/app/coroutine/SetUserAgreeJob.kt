/*
 * Persists the user-agreement flag as true in the preferences DataStore, where CheckUserAgreeJob
 * reads it back.
 */
package app.coroutine

import androidx.datastore.preferences.core.edit
import app.datastore.PreferenceKeys
import cn.syvivia.translator.vm.SplashM

class SetUserAgreeJob(private val splashVm:SplashM) {
    suspend fun run(){
        splashVm.repository.dataStore.dataStore.edit { it[PreferenceKeys.userAgreementKey] = true }
    }
}
