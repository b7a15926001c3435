package app.coroutine

import cn.syvivia.translator.vm.MyCollectVM

/**
 * 远程合成语音。
 */
suspend fun MyCollectVM.apiSynthesis(i2: Boolean, text: String, speaker: Int, synthesisLanguage: String) {
    // Spaces are removed only when i2 is false.
    val i2Text = if (i2) text else text.replace(" ", "")
    val response = repository.synthesizeSpeech(speaker, synthesisLanguage, i2Text, i2)
    // Only code 200 updates voiceUrl; failures set no message.
    if (response != null && response.isSuccessful && response.body() != null
            && response.body()!!.data != null && response.body()!!.code == 200) {
        val model = response.body()!!.data!!
        voiceUrl.value = model.voiceUrl
    }
}
