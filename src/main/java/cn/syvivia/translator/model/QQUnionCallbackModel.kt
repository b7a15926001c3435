/*
 * Gson target for a QQ callback reply holding client, open and union identifiers or an error code
 * and description, all nullable.
 */
package cn.syvivia.translator.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QQUnionCallbackModel(
    @SerializedName("client_id") val clientId: String?,
    @SerializedName("openid") val openId: String?,
    @SerializedName("unionid") val unionId: String?,
    val error: Int?,
    @SerializedName("error_description") val errorDescription: String?,
)
