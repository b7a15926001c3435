/*
 * Gson target for a QQ user profile reply: return code, message, nickname, gender, location, year
 * and several avatar URLs.
 */
package cn.syvivia.translator.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QQUserInfo(
    val figureurl: String,
    @SerializedName("figureurl_1")val figureurl1: String,
    @SerializedName("figureurl_2")val figureurl2: String,
    @SerializedName("figureurl_qq_1")val figureurlQq1: String,
    @SerializedName("figureurl_qq_2")val figureurlQq2: String?,
    val msg: String,
    val ret: Int,
    @SerializedName("is_lost")val isLost: Int,
    val nickname: String,
    val gender: String,
    @SerializedName("gender_type")val genderType: Int,
    val province: String,
    val city: String,
    val year: String,
)
