package app.coroutine

import app.log.LogHub

import cn.syvivia.translator.vm.TranslateVM

suspend fun apiSynthesisCoroutine(isUgAudio: Boolean, text: String, model: TranslateVM, historyId: Int, speechType: String) {
    // Spaces are stripped from the text unless isUgAudio is set. The same flag also goes to the
    // repository.
    val result = model.repository.synthesizeSpeech(
        historyId,
        speechType,
        if (isUgAudio) text else text.replace(" ", ""),
        isUgAudio
    )

    if (result == null
        || result.isSuccessful.not()
        || result.body() == null
        || result.body()!!.data == null
        || result.body()!!.code !in 200..300
    ) {
        model.msg.value = result?.body()?.message
        LogHub.log("")
        return
    }
    model.voiceUrl.value = result.body()!!.data!!.voiceUrl
}
