/*
 * Declares the app's preferences data store and the typed keys used to read and write it.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * As a top-level delegate it gives every Context the same store, saved under the name preferences.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

/**
 * Key names are what is stored, so renaming one leaves values saved under the old name unread.
 */
object PreferenceKeys {
  val userAgreementKey = booleanPreferencesKey("ds_user_agreement")
  val userPrefLanguageKey = stringPreferencesKey("ds_user_pref_language")
  val refreshTokenKey = stringPreferencesKey("ds_refresh_token")
  val accessTokenKey = stringPreferencesKey("ds_access_token")
  val userInfoKey = stringPreferencesKey("ds_user_info")
  val translateFromKey = stringPreferencesKey("ds_translate_from")
  val translateToKey = stringPreferencesKey("ds_translate_to")
}
