/*
 * Holds one translation reply: source and target languages, original and translated text, time,
 * and a word list.
 */
package cn.syvivia.translator.model

import androidx.annotation.Keep

@Keep
data class TranslateResponseModel(
        val sourceLanguage: String,
        val targetLanguage: String,
        val translationContent: String,
        val translationResult: String,
        val translationTime: String,
        val words: List<String>,
)
