package cn.syvivia.translator.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * @Description 代理商管理数据Model
 */
@Keep
data class AgentInfoModel(
    @SerializedName("userCount")
    val userCount: Int,
    // VIP用户
    @SerializedName("vipUserCount")
    val vipUserCount: Int
)
