/*
 * Holds an access token response: expiry, open id, refresh token and scope.
 */
package cn.syvivia.translator.model

import androidx.annotation.Keep

@Keep
data class WXTokenModel(
    val access_token: String,
    val expires_in: Int,
    val openid: String,
    val refresh_token: String,
    val scope: String
)
