/*
 * Inserts one translated voice entity into the local conversation database through the DAO.
 */
package app.coroutine

import cn.syvivia.translator.model.TranslateVoiceEntity
import cn.syvivia.translator.vm.HomeConversationVM

/**
 * 保存本地数据库。
 */
suspend fun HomeConversationVM.save2Local(voiceEntity: TranslateVoiceEntity) {
    conversationDao.insertAll(voiceEntity)
}
