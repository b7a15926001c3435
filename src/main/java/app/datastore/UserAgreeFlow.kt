/*
 * Maps each upstream preferences snapshot to whether the user agreement is stored as accepted,
 * emitting false until it is stored.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserAgreeFlow(
  private val upstream: Flow<Preferences>
) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect { prefs ->
      collector.emit(prefs[PreferenceKeys.userAgreementKey] ?: false)
    }
  }

}
