/*
 * Loads the collection list into collectionList; a null reply returns at once.
 */
package app.coroutine

import cn.syvivia.translator.vm.MyCollectVM

/**
 * 查询我的收藏列表
 */
suspend fun MyCollectVM.queryCollection() {
    val response = repository.fetchCollections() ?: return
    // Codes 200 to 300 inclusive pass, and an empty list is still published.
    if (response.isSuccessful && response.body() != null
            && response.body()!!.data != null && response.body()!!.data!!.list != null
            && (response.body()!!.code in 200..300)) {
        val list = response.body()!!.data!!.list!!
        collectionList.value = list
    }
}
