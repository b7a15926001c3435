/*
 * Sends a new nickname to the repository as a plain request body. On success it broadcasts a
 * user-data-changed event and sets a confirmation message.
 */
package app.coroutine

import com.jeremyliao.liveeventbus.LiveEventBus

import cn.syvivia.translator.vm.AccountCenterVM

import okhttp3.RequestBody.Companion.toRequestBody

suspend fun changeNickNameCoroutine(it: String, mViewModel: AccountCenterVM) {
    val requestBody = it.toRequestBody()

    val result = mViewModel.repository.changeNickName(requestBody)

    // Only code 200 with data true counts as success, and failures return silently.
    if (result == null
        || result.isSuccessful.not()
        || result.body() == null
        || result.body()!!.data == null
        || result.body()!!.code != 200
        || result.body()!!.data == false
    ) {
        return
    }
    LiveEventBus.get<Boolean>("user_data_changed").post(true)
    mViewModel.msg.value = "修改昵称成功！"
}
