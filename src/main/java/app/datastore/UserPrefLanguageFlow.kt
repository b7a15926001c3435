/*
 * Maps each upstream preferences snapshot to the stored language name, falling back to the default
 * language's name when none is stored.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import app.network.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPrefLanguageFlow(
  private val upstream: Flow<Preferences>
) : Flow<String> {

  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect { preferences ->
      collector.emit(preferences[PreferenceKeys.userPrefLanguageKey] ?: AppConfig.defaultLanguage.name)
    }
  }

}
