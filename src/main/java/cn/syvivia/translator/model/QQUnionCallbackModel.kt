package cn.syvivia.translator.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c

@Keep
data class QQUnionCallbackModel(
    @c("client_id") val clientId: String?,
    @c("openid") val openId: String?,
    @c("unionid") val unionId: String?,
    val error: Int?,
    @c("error_description") val errorDescription: String?,
)
