/*
 * Requests speech synthesis for a history entry and publishes the returned voice URL to voiceUrl.
 * On any failure it posts the server message to msg instead. startReSynthesis runs the same
 * request in viewModelScope so that non-suspending callers can use it.
 */
package app.coroutine

import cn.syvivia.translator.vm.HomeConversationVM
import app.log.LogHub
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 远程合成语音。
 */
suspend fun HomeConversationVM.apiSynthesis(isChineseSource: Boolean, text: String, historyId: Int, synthesisLanguage: String) {
    // When the source is not Chinese, spaces are stripped, so "a b" is sent as "ab".
    val sentText = if (isChineseSource) text else text.replace(" ", "")
    val response = repository.synthesizeSpeech(historyId, synthesisLanguage, sentText, isChineseSource)
    // Codes 200 through 300 inclusive pass, so 301 fails.
    if (response == null || !response.isSuccessful || response.body() == null
            || response.body()!!.data == null
            || (response.body()!!.code !in 200..300)) {
        msg.value = response?.body()?.message
        LogHub.logError("")
        return
    }
    val model = response.body()!!.data!!
    voiceUrl.value = model.voiceUrl
}

fun HomeConversationVM.startReSynthesis(isChineseSource: Boolean, text: String, historyId: Int, synthesisLanguage: String) {
    viewModelScope.launch { apiSynthesis(isChineseSource, text, historyId, synthesisLanguage) }
}
