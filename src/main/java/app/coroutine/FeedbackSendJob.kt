/*
 * Sends the feedback through the repository and writes the returned data into the LiveData held by
 * vm.state; any failed, empty or non-matching response leaves state unchanged.
 */
package app.coroutine

import androidx.lifecycle.MutableLiveData
import cn.syvivia.translator.vm.MyFeedbackVM

class FeedbackSendJob(private val vm: MyFeedbackVM, private val contact:String, private val content:String) {
    suspend fun run(){
        val it = vm.repository.userFeedback(contact, content)
        if (it !=null && it.isSuccessful && it.body()!=null){
            // The code must be exactly 200 here, while SynthesisJob and UploadVoiceJob accept
            // anything in 200..300.
            if (it.body()!!.data!=null && it.body()!!.code == 200){
                val data = it.body()!!.data!!
                (vm.state.value as MutableLiveData<Boolean>).value = data
            }
        }
    }
}
