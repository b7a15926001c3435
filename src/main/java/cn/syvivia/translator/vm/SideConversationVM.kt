package cn.syvivia.translator.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutine.UploadVoiceJob
import app.network.MainRepository
import cn.syvivia.translator.base.BaseViewModel
import cn.syvivia.translator.model.TranslateVoiceEntity
import kotlinx.coroutines.launch
import java.io.File

/** The face-to-face conversation: each recording is translated, each row can be spoken. */
class SideConversationVM(application: Application, val repository: MainRepository) : BaseViewModel(application) {
    val voiceEntity = lazy { MutableLiveData<TranslateVoiceEntity>() }
    val voiceResult: LiveData<TranslateVoiceEntity> by voiceEntity
    /** The speech URL and the flag the request carried, which tells the screen which list to stop. */
    val synthesisResult by lazy { MutableLiveData<Pair<String, Boolean>>() }

    /** isCn marks the Chinese button, whose speech goes cn to ug; UploadVoiceJob reverses that for false. */
    fun apiVoiceTranslate(file: File, isCn: Boolean) {
        viewModelScope.launch { UploadVoiceJob(file, this@SideConversationVM, !isCn).run() }
    }

    /** uyghur picks the Uyghur voice, as the Uyghur list asks for it. */
    fun apiSynthesis(id: Int, type: String, text: String, uyghur: Boolean) {
        viewModelScope.launch {
            val body = repository.synthesizeSpeech(id, type, text, uyghur)?.body()
            val data = body?.data
            if (data != null && body.code in 200..300) synthesisResult.value = Pair(data.voiceUrl, uyghur)
            else msg.value = body?.message
        }
    }
}
