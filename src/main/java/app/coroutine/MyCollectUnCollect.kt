package app.coroutine

import cn.syvivia.translator.vm.MyCollectVM

/**
 * 取消收藏
 * @param record_id 收藏记录ID。
 */
suspend fun MyCollectVM.unCollect(record_id: Int) {
    // The response is discarded; collectionList is not refreshed here.
    repository.removeCollection(record_id)
}
