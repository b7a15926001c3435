/*
 * Gson fills these fields from the snake_case JSON names given by SerializedName.
 */
package pay.alipay

import com.google.gson.annotations.SerializedName

/** The answer of alipay.system.oauth.token. */
class AlipaySystemOauthTokenResponse {
    @SerializedName("user_id") var userId: String? = null
    @SerializedName("access_token") var accessToken: String? = null
    /**
     * Stays null when the response has no expires_in field.
     */
    @SerializedName("expires_in") var expiresIn: Long? = null
}
