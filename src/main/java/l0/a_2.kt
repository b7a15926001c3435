package l0

import com.google.gson.annotations.SerializedName

/** The answer of alipay.system.oauth.token. */
class a_2 {
    @SerializedName("user_id") var userId: String? = null
    @SerializedName("access_token") var accessToken: String? = null
    @SerializedName("expires_in") var expiresIn: Long? = null
}
