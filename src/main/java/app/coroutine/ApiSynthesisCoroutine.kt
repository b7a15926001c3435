package app.coroutine

import app.log.LogHub

import cn.syvivia.translator.vm.TranslateVM

suspend fun apiSynthesisCoroutine(fillLanguage: Boolean, text: String, model: TranslateVM, lang: Int, `val`: String) {
    // Spaces are stripped from the text unless fillLanguage is set. The same flag also goes to the
    // repository.
    val result = model.repository.synthesizeSpeech(
        lang,
        `val`,
        if (fillLanguage) text else text.replace(" ", ""),
        fillLanguage
    )

    if (result == null
        || result.isSuccessful.not()
        || result.body() == null
        || result.body()!!.data == null
        || result.body()!!.code !in 200..300
    ) {
        model.msg.value = result?.body()?.message
        LogHub.upload("")
        return
    }
    model.voiceUrl.value = result.body()!!.data!!.voiceUrl
}
