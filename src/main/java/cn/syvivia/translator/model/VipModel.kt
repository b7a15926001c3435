/*
 * Describes one VIP plan with its prices, length in days, type and enable value. It implements
 * java.io.Serializable, so it can be passed through Java serialization.
 */
package cn.syvivia.translator.model

import androidx.annotation.Keep

@Keep
data class VipModel(
    val description: String? = "",
    val discountPrice: Float,
    val id: Int,
    val isEnable: Int,
    val privilegeDescription: String,
    val promot: Int,
    val vipDays: Int,
    val vipName: String,
    val vipPrice: Float,
    val vipType: Int
) : java.io.Serializable
