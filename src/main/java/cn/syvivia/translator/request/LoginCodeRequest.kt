/*
 * Wraps a phone number, its only field, for a login code request.
 */
package cn.syvivia.translator.request

import androidx.annotation.Keep

data class LoginCodeRequest(
    @Keep
    private val phone: String
) {
}
