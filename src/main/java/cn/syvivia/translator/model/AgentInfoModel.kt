package cn.syvivia.translator.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c

/**
 * @Description 代理商管理数据Model
 */
@Keep
data class AgentInfoModel(
    @c("userCount")
    val userCount: Int,
    // VIP用户
    @c("vipUserCount")
    val vipUserCount: Int
)
