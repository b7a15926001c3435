/*
 * Groups a durable token, a temporary token and a new-user flag.
 */
package cn.syvivia.translator.model

import androidx.annotation.Keep

@Keep
data class LoginTokenModel(
    val durableToken: String,
    val isNewUser: Boolean,
    val tempToken: String
)
