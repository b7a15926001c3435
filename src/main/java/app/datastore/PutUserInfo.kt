/*
 * Saves the user info model as JSON text under the user info preference key in the given
 * preferences.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.json.JsonHelper
import cn.syvivia.translator.model.UserInfoModel

suspend fun putUserInfo(preferences: MutablePreferences, newValue: UserInfoModel) {
    return preferences.set(PreferenceKeys.userInfoKey, JsonHelper.toJson(newValue))
}
