/*
 * Requests speech synthesis for a collected item and sets voiceUrl from the reply. On any failure
 * nothing changes and no message is posted.
 */
package app.coroutine

import cn.syvivia.translator.vm.MyCollectVM

/**
 * 远程合成语音。
 */
suspend fun MyCollectVM.apiSynthesis(isUgAudio: Boolean, text: String, historyId: Int, synthesisLanguage: String) {
    // Spaces are removed only when isUgAudio is false.
    val sentText = if (isUgAudio) text else text.replace(" ", "")
    val response = repository.synthesizeSpeech(historyId, synthesisLanguage, sentText, isUgAudio)
    // Only a code of exactly 200 passes, unlike the 200..300 range used by the other synthesis
    // call.
    if (response != null && response.isSuccessful && response.body() != null
            && response.body()!!.data != null && response.body()!!.code == 200) {
        val model = response.body()!!.data!!
        voiceUrl.value = model.voiceUrl
    }
}
