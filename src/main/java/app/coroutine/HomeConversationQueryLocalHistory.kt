/*
 * Reads every stored conversation row and publishes the list to localHistory.
 */
package app.coroutine

import cn.syvivia.translator.vm.HomeConversationVM

/**
 * 查询本地历史记录。
 */
suspend fun HomeConversationVM.queryLocalHistory() {
    val result = conversationDao.getAll()
    localHistory.value = result
}
