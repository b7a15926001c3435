/*
 * Looks up a word through the repository and stores the dictionary result in the words view model,
 * or posts the response message when the lookup fails.
 */
package app.coroutine

import app.log.LogHub
import cn.syvivia.translator.api.response.HttpResponse
import cn.syvivia.translator.model.DictResponseModel
import cn.syvivia.translator.vm.WordsVM

suspend fun checkDictionary(vm: WordsVM, word: String) {
    val result = vm.repository.checkDictionary(word)
    val data = result?.body() as HttpResponse<*>?

    if (result?.isSuccessful == true && result.body() != null) {
        // Any code from 200 to 300 inclusive counts as success, so 201 passes.
        if (data?.data != null && (data.code in 200..300)) {
            vm.state.value = data.data as DictResponseModel?
            return
        }
    }

    val message = data?.message

    vm.msg.value = message

    LogHub.broadcaster.log("")
}
