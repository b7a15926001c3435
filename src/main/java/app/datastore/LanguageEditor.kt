package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import language.LanguageCode

/** The edit that stores the chosen interface language by its name, which becomes the Locale. */
fun languageEditor(lan: LanguageCode): suspend (MutablePreferences) -> Unit =
    { it[PreferenceKeys.userPrefLanguageKey] = lan.name }
