/*
 * Requests speech synthesis for a history entry and publishes the returned voice URL to vm.state;
 * otherwise it posts the server message, or null, to vm.msg.
 */
package app.coroutine

import androidx.lifecycle.MutableLiveData
import app.log.LogHub
import cn.syvivia.translator.vm.PinYinShowVM

class SynthesisJob(private val keepSpaces:Boolean, private val text:String, private val vm: PinYinShowVM, private val historyId:Int, private val speechType:String) {
    suspend fun run(){
        // With keepSpaces false, "a b c" is sent as "abc"; keepSpaces is also passed on to the
        // repository.
        val sText = if (!keepSpaces) text.replace(" ","") else text
        val it = vm.repository.synthesizeSpeech(historyId, speechType,sText,keepSpaces)
        if (it!=null && it.isSuccessful && it.body()!=null){
            if (it.body()!!.data!=null && it.body()!!.code in 200..300){
                val data = it.body()!!.data!!
                (vm.state.value as MutableLiveData<String>).value = data.voiceUrl
                // Returning here means msg is written only on failure.
                return
            }
        }
        vm.msg.value = if (it!=null && it.body()!=null)it.body()!!.message else null
        LogHub.broadcaster.log("")
    }
}
