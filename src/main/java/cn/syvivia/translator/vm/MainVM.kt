/*
 * Runs the app's translation, speech synthesis, image and voice upload, history, collection and
 * user-info requests through MainRepository, each in its own viewModelScope coroutine. Every
 * result is published to a LiveData that the UI observes. Most failures put the server's text into
 * the inherited msg LiveData, but some calls drop failures without notice. The from_user flag sets
 * the direction: true sends "cn" as the source and "ug" as the target, and false reverses them.
 * Voice uploads publish nothing of their own; they reload the newest history entry into
 * transHistoryLiveData.
 */
package cn.syvivia.translator.vm

import android.app.Application
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.datastore.dataStore
import app.datastore.languageEditor
import app.log.LogHub
import app.network.MainRepository
import cn.syvivia.translator.base.BaseViewModel
import cn.syvivia.translator.model.ImageTranslateEntity
import cn.syvivia.translator.model.TransHistoryEntity
import cn.syvivia.translator.model.TranslateResponseModel
import cn.syvivia.translator.model.TranslateVoiceEntity
import cn.syvivia.translator.model.TranslateVoiceModel
import cn.syvivia.translator.model.UserInfoModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import language.LanguageCode
import java.io.File

class MainVM(private val application: Application,private val repository: MainRepository):BaseViewModel(application) {
    /**
     * Each LiveData is created on first access through the matching companion factory, so an
     * unused one is never allocated.
     */
    val userInfoLiveData by lazy { newUserInfoLiveData() }
    /**
     * Page number sent by transQueryHistory, which asks for 20 entries of this page.
     */
    private var page=1

    val transHistoryLiveData by lazy { newTransHistoryLiveData() }

    val translateResultLiveData by lazy { newTranslateResultLiveData() }
    val audioLiveData by lazy { newAudioLiveData() }
    val deleteIdLiveData by lazy { newDeleteIdLiveData() }
    val imageTranslateLiveData by lazy { newImageTranslateLiveData() }
    val collectResponseLiveData by lazy { newCollectResponseLiveData() }
    val unCollectResponseLiveData by lazy { newUnCollectResponseLiveData() }

    companion object{
        @JvmStatic fun newUserInfoLiveData(): MutableLiveData<UserInfoModel> {
            return MutableLiveData()
        }
        @JvmStatic fun newTransHistoryLiveData(): MutableLiveData<List<TransHistoryEntity>?> {
            return MutableLiveData()
        }

        @JvmStatic fun newTranslateResultLiveData(): MutableLiveData<TranslateResponseModel?> {
            return MutableLiveData()
        }
        @JvmStatic fun newAudioLiveData(): MutableLiveData<String?> {
            return MutableLiveData()
        }
        @JvmStatic fun newDeleteIdLiveData(): MutableLiveData<Int?> {
            return MutableLiveData()
        }
        @JvmStatic fun newImageTranslateLiveData(): MutableLiveData<ImageTranslateEntity?> {
            return MutableLiveData()
        }
        @JvmStatic fun newCollectResponseLiveData(): MutableLiveData<Boolean?> {
            return MutableLiveData()
        }
        @JvmStatic fun newUnCollectResponseLiveData(): MutableLiveData<Boolean?> {
            return MutableLiveData()
        }
    }
    /**
     * runBlocking holds the launched coroutine's thread until the DataStore edit and the 500 ms
     * delay have both finished.
     */
    fun saveLanguage(lan:LanguageCode) {
        viewModelScope.launch {
            runBlocking {
                application.dataStore.edit(languageEditor(lan))
                delay(500)
            }
        }
    }

    /**
     * When from_user is false, every space is removed from target before sending, so "a b c"
     * becomes "abc". Success needs a response, an HTTP success, non-null data and a code from 200
     * to 300 inclusive. Otherwise msg gets the body's message, or null when there is no body.
     */
    fun apiSynthesis(srcType: Int,speechType:String,target:String,from_user:Boolean) {
        viewModelScope.launch{
            // Only spaces are removed here; other whitespace is kept.
            val newTo=if (from_user) target else target.replace(" ","")
            val response=repository.synthesizeSpeech(srcType,speechType,newTo,from_user)
            val data=response?.body()
            if (response!=null && response.isSuccessful && data?.data!=null && data.code in 200..300){
                val voiceModel=data.data as TranslateVoiceModel
                audioLiveData.value=voiceModel.voiceUrl
            }else {
                msg.value = data?.message
                LogHub.log("")
            }
        }
    }


    /**
     * Sends query, from and to as a map. Only a code of exactly 200 counts as success. Any failure
     * leaves translateResultLiveData and msg unchanged.
     */
    fun apiTransText(target:String,from_user:Boolean) {
        viewModelScope.launch{
            val map=HashMap<String,String>()
            map["query"]=target
            map["from"]=if (from_user) "cn" else "ug"
            map["to"]=if (from_user) "ug" else "cn"
            val response=repository.translateText(map)
            val data=response?.body()
            if (response!=null && response.isSuccessful && data?.data!=null && data.code==200){
                val dataModel=data.data as TranslateResponseModel
                translateResultLiveData.value=dataModel
            }
        }
    }
    /**
     * Publishes the server's Boolean result to collectResponseLiveData. Failures are dropped
     * without a message.
     */
    fun collect(historyId:Int) {
        viewModelScope.launch{
            val response=repository.addCollection(historyId)
            val data=response?.body()
            if (response!=null && response.isSuccessful && data?.data!=null && data.code==200){
                val isCollect=data.data as Boolean
                LogHub.log("收藏：$isCollect")
                collectResponseLiveData.value=isCollect
            }
        }
    }

    /**
     * Success only needs code 200; the body's data may be null. On success it posts back the same
     * historyId, so an observer can remove that row.
     */
    fun deleteTransHistory(historyId:Int) {
        viewModelScope.launch{
            val response=repository.deleteTransHistory(historyId)
            val data=response?.body()
            if (response!=null && response.isSuccessful && data?.code==200){
               deleteIdLiveData.value=historyId
            }
        }
    }

    /**
     * On success the user info is shown through userInfoLiveData and also stored through
     * repository.saveUserInfo. On failure msg gets the server message.
     */
    fun getUserInfo() {
        viewModelScope.launch{
            val response=repository.getUserInfo()
            val data=response?.body()
            if (response!=null && response.isSuccessful && data?.data!=null && data.code in 200..300){
                val userInfo=data.data as UserInfoModel
                userInfoLiveData.value=userInfo
                repository.saveUserInfo(userInfo)
            }else{
                msg.value=data?.message
                LogHub.log("")
            }
        }
    }
    /**
     * Asks for page 1 with size 1, which returns only the newest history entry. The result
     * replaces the contents of transHistoryLiveData.
     */
    fun transOnlyOneHistory() {
        viewModelScope.launch{
            val response=repository.queryTransHistory(1,1)
            val data=response?.body()
            if (response!=null && response.isSuccessful && data?.data!=null && data.data?.list!=null && data.code in 200..300){
                transHistoryLiveData.value=data.data?.list
            }
        }
    }
    /**
     * The failure text is read from the body's msg field here. The other methods read its message
     * field instead.
     */
    fun transQueryHistory() {
        viewModelScope.launch{
            val response=repository.queryTransHistory(page,20)
            val data=response?.body()
            if (response!=null && response.isSuccessful && data?.data!=null && data.data?.list!=null && data.code in 200..300){
                transHistoryLiveData.value=data.data?.list
            }else{
                msg.value=data?.msg
            }
        }
    }

    /**
     * Mirrors collect but publishes to unCollectResponseLiveData. Failures are dropped without a
     * message.
     */
    fun unCollect(historyId:Int) {
        viewModelScope.launch{
            val response=repository.removeCollection(historyId)
            val data=response?.body()
            if (response!=null && response.isSuccessful && data?.data!=null && data.code==200){
                val isCollect=data.data as Boolean
                unCollectResponseLiveData.value=isCollect
            }
        }
    }
    /**
     * If openInputStream returns null, the coroutine returns without any message. The whole image
     * is read into memory before it is uploaded.
     */
    fun uploadImageFile(uri: Uri,from_user: Boolean) {
        viewModelScope.launch {
            val uploadServer=if (from_user) "cn" else "ug"
            val topServer=if (from_user) "ug" else "cn"
            val ims=application.contentResolver.openInputStream(uri)?:return@launch
            val imgByte=ims.readBytes()
            ims.close()
            // A stream that yields zero bytes is treated as a read failure, so the upload is
            // skipped.
            if (imgByte.isEmpty()){
                msg.value="图片读取失败！"
                return@launch
            }

            val response=repository.translateImage(imgByte,uploadServer,topServer)
            val data=response?.body()
            if (response!=null && response.isSuccessful && data?.data!=null && data.code in 200..300){
                val dataModel=data.data as ImageTranslateEntity
                imageTranslateLiveData.value=dataModel
            }else{
                msg.value=data?.message
                LogHub.log("")
            }
        }
    }
    /**
     * A successful upload republishes only the newest history record through transHistoryLiveData.
     * Failures report the server message through msg.
     */
    fun uploadTranslateVoiceFile(file: File,from_user: Boolean) {
        viewModelScope.launch {
            LogHub.log("PATH:${file.path}")
            val uploadServer=if (from_user) "cn" else "ug"
            val topServer=if (from_user) "ug" else "cn"
            // The fourth argument is always false here, unlike apiSynthesis, which passes
            // from_user.
            val response=repository.translateVoice(file,uploadServer,topServer,false)
            val data=response?.body()
            if (response!=null && response.isSuccessful && data?.data!=null && data.code in 200..300){
                val dataModel=data.data as TranslateVoiceEntity
                transOnlyOneHistory()
            }else{
                msg.value=data?.message
                LogHub.log("")
            }
        }
    }
}
