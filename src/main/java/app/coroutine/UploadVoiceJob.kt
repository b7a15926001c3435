/*
 * Uploads a recorded voice file for translation between "cn" and "ug" and publishes the returned
 * entity to vm.voiceEntity; on failure it posts the server message, or null, to vm.msg.
 */
package app.coroutine

import androidx.lifecycle.MutableLiveData
import app.log.LogHub
import cn.syvivia.translator.model.TranslateVoiceEntity
import cn.syvivia.translator.vm.SideConversationVM
import java.io.File

class UploadVoiceJob(private val file:File, private val vm:SideConversationVM, private val isReversed:Boolean) {
    suspend fun run(){
        LogHub.broadcaster.log("PATH:${file.path}")
        // With isReversed true the file is translated from "ug" to "cn"; with false, from "cn" to
        // "ug".
        val froLang = if (isReversed) "ug" else "cn"
        val toLang = if (isReversed) "cn" else "ug"
        val it = vm.repository.translateVoice(file,froLang,toLang, true)
        if (it!=null && it.isSuccessful && it.body()!=null){
            if (it.body()!!.data!=null && it.body()!!.code in 200..300){
                val data = it.body()!!.data!!
                (vm.voiceEntity.value as MutableLiveData<TranslateVoiceEntity>).value = data
                return
            }
        }
        // Null is written both when there is no response and when the response has no body, so
        // observers cannot tell these cases apart.
        vm.msg.value = if (it!=null && it.body()!=null)it.body()!!.message else null
        LogHub.broadcaster.log("")
    }
}
