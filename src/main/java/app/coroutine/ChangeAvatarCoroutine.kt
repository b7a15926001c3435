/*
 * Uploads a picked image as the new avatar. It reads all bytes from the Uri, wraps them in a
 * multipart "image" part whose file extension comes from the detected image type, and sends that
 * through the repository. On success it broadcasts a user-data-changed event and sets a
 * confirmation message.
 */
package app.coroutine

import android.net.Uri

import com.jeremyliao.liveeventbus.LiveEventBus

import cn.syvivia.translator.vm.AccountCenterVM

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import app.util.getImageType

suspend fun changeAvatarCoroutine(mViewModel: AccountCenterVM, it: Uri) {
    // If the Uri cannot be opened, the function returns silently and sets no message.
    val inputStream = mViewModel.context.contentResolver.openInputStream(it) ?: return
    val byteArray = inputStream.readBytes()
    inputStream.close()
    if (byteArray.isEmpty()) {
        mViewModel.msg.value = "文件读取失败！"
        return
    }
    val requestBody = byteArray.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0, byteArray.size)
    // File extension comes from the detected image type
    val imgExt = byteArray.getImageType().name.lowercase()
    val multipartBody = MultipartBody.Part.createFormData("image", "image.${imgExt}", requestBody)
    val result = mViewModel.repository.changeAvatar(multipartBody)
    // Any failure returns without a message, including a false data flag or any code other than
    // 200.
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
    mViewModel.msg.value = "修改头像成功！"
}
