/*
 * Removes one conversation entity from the local database. The top-level wrapper lets callers pass
 * the view model explicitly instead of using it as a receiver.
 */
package app.coroutine

import cn.syvivia.translator.model.TranslateVoiceEntity
import cn.syvivia.translator.vm.HomeConversationVM

/**
 * 删除本地数据库数据。
 */
suspend fun HomeConversationVM.deleteFromLocal(voiceEntity: TranslateVoiceEntity) {
    conversationDao.delete(voiceEntity)
}

suspend fun homeConversationDeleteFromLocal(vm: HomeConversationVM, voiceEntity: TranslateVoiceEntity) = vm.deleteFromLocal(voiceEntity)
