package cn.syvivia.translator.model

import androidx.annotation.Keep
import x2.c

@Keep
data class QQUnionCallbackModel(
    @c("client_id") val clientId: String?,
    @c("openid") val openId: String?,
    @c("unionid") val unionId: String?,
    val error: Int?,
    @c("error_description") val errorDescription: String?,
)
