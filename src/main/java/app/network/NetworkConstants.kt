package app.network

import app.datastore.PreferenceKeys

object NetworkConstants {
    val ACCESS_TOKEN = PreferenceKeys.accessTokenKey
}
