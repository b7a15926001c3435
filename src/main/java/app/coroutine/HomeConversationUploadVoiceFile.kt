/*
 * Uploads a recorded audio file for translation, with the direction set by isChineseSource. A good
 * reply goes to translateResult and is saved locally; otherwise the server message goes to msg.
 */
package app.coroutine

import androidx.lifecycle.viewModelScope
import cn.syvivia.translator.vm.HomeConversationVM
import app.log.LogHub
import kotlinx.coroutines.launch
import java.io.File

/**
 * 上传音频文件，把识别到的音频内容上传到服务器翻译。
 *
 * @param audioFile 音频文件。
 * @param isChineseSource 是否源语言是汉语。
 */
suspend fun HomeConversationVM.uploadVoiceFile(audioFile: File, isChineseSource: Boolean) {
    val path = audioFile.path
    LogHub.logError("PATH:$path")
    // Passing true sends cn to ug, and passing false sends ug to cn.
    val source = if (isChineseSource) "cn" else "ug"
    val target = if (isChineseSource) "ug" else "cn"
    val response = repository.translateVoice(audioFile, source, target, true)
    if (response != null && response.isSuccessful && response.body() != null && response.body()!!.data != null
            && (response.body()!!.code in 200..300)) {
        val entity = response.body()!!.data!!
        translateResult.value = entity
        // 保存到本地
        viewModelScope.launch {
            save2Local(entity)
        }
    } else {
        msg.value = response?.body()?.message
        LogHub.logError("")
    }
}
