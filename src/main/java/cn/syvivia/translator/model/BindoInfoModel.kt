/*
 * Carries a required bind type with a changeable icon number and optional info.
 */
package cn.syvivia.translator.model

import androidx.annotation.Keep

@Keep
data class BindoInfoModel(
    var icon: Int = 0,
    val bindType: String,
    var info: String? = null
)
