package cn.syvivia.translator.vm

import androidx.lifecycle.viewModelScope
import app.coroutine.apiSynthesis as apiSynthesisJob
import app.coroutine.unCollect as unCollectJob
import kotlinx.coroutines.launch

// The calls a collection row makes (MultiListenerCallback kind 0); each runs its coroutine in the
// view model's scope.
fun MyCollectVM.apiSynthesis(id: Int, speechType: String, text: String, isUgAudio: Boolean) {
    viewModelScope.launch { apiSynthesisJob(isUgAudio, text, id, speechType) }
}

fun MyCollectVM.unCollect(id: Int) {
    viewModelScope.launch { unCollectJob(id) }
}
