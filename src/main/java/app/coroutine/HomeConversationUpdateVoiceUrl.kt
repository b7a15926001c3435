/*
 * Writes a modified voice entity back to the local database through the DAO update.
 * startUpdateVoiceUrl launches this in viewModelScope so that non-suspending callers can trigger
 * it.
 */
package app.coroutine

import cn.syvivia.translator.model.TranslateVoiceEntity
import cn.syvivia.translator.vm.HomeConversationVM
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 更新 voice_url 到本地数据库。
 */
suspend fun HomeConversationVM.updateVoiceUrl(voiceEntity: TranslateVoiceEntity) {
    conversationDao.update(voiceEntity)
}

fun HomeConversationVM.startUpdateVoiceUrl(voiceEntity: TranslateVoiceEntity) {
    viewModelScope.launch { updateVoiceUrl(voiceEntity) }
}
