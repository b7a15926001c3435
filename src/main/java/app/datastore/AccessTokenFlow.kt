/*
 * Maps each upstream preferences snapshot to the stored access token, emitting an empty string
 * while none is stored.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenFlow(
  private val upstream: Flow<Preferences>
) : Flow<String> {

  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect { preferences ->
      collector.emit(preferences[PreferenceKeys.accessTokenKey] ?: "")
    }
  }

}
