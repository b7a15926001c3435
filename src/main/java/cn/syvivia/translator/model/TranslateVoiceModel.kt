/*
 * Holds a language, its text and a voice URL as one value.
 */
package cn.syvivia.translator.model

import androidx.annotation.Keep

@Keep
data class TranslateVoiceModel(
    val language: String,
    val text: String,
    val voiceUrl: String
)
