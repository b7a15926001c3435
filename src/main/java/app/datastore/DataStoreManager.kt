/*
 * Wraps the app's preferences data store, clearing it all while keeping the user's language, and
 * reading that language back as a LanguageCode.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import language.LanguageCode
import app.network.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreManager(appContext: Context) {
  // datastore
  val dataStore = appContext.dataStore

  suspend fun cleanAllDS() {
    // keep user language settings
    val oldUserLang = dataStore.data.map { prefs ->
      prefs[PreferenceKeys.userPrefLanguageKey] ?: AppConfig.defaultLanguage.name
    }.first()

    /* ----- clear data store ----- */
    dataStore.edit {
      it.clear()
    }

    // reset stored user language settings
    dataStore.edit { prefs ->
      prefs[PreferenceKeys.userPrefLanguageKey] = oldUserLang
    }
  }

  suspend fun getUserLanguage(): LanguageCode {
    val langCode = UserPrefLanguageFlow(dataStore.data).first()
    // valueOf throws IllegalArgumentException when the stored name matches no LanguageCode
    // constant; without a stored value the default language's name is used.
    return LanguageCode.valueOf(langCode)
  }
}
