/*
 * Drives the login screen: each public call launches a coroutine in viewModelScope that calls the
 * repository and reports back through LiveData. Phone login first sends a code, which starts a
 * 60-second countdown in countDownLiveData, then logs in by code or password. The QQ, WeChat and
 * TikTok logins build a string map of profile fields and finish through universalLogin. On any
 * accepted login the token pair is saved and then published in loginTokenLiveData, while failures
 * set msg.
 */
package cn.syvivia.translator.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvivia.translator.App
import cn.syvivia.translator.base.BaseViewModel
import cn.syvivia.translator.model.LoginTokenModel
import cn.syvivia.translator.model.QQUserInfo
import cn.syvivia.translator.model.WXUserInfo
import app.di.AppGlobals
import logging.TracesLogger
import app.network.MainRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginVM(private val application: Application, private val repository: MainRepository) :
    BaseViewModel(application) {


    /**
     * Seconds left in the countdown started by a successful sendCode: unset until then, then 60
     * falling to 0.
     */
    val countDownLiveData : MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * Fires after a login succeeds, and only once both tokens have been stored, so an observer can
     * move on at once.
     */
    val loginTokenLiveData : MutableLiveData<LoginTokenModel> by lazy { MutableLiveData<LoginTokenModel>() }

        private fun startCountDown(){

            // Set before launching so that the first tick reads 60 and the !! below has a value to
            // read.
            countDownLiveData.value = 60

            viewModelScope.launch {
                // Sixty one-second ticks: after 1 s the value is 59, after 60 s it is 0, and the
                // coroutine ends, or is cancelled with the ViewModel.
                repeat(60){
                    delay(1000)
                    val second = countDownLiveData.value!!
                    countDownLiveData.value = second - 1
                }
            }
        }

    fun sendCode(mobile:String){
            viewModelScope.launch  inner@{
                val response = repository.userSendCode(mobile) ?: return@inner
                // Success needs an HTTP 2xx, a body with non-null data, and a body code from 200
                // to 300 inclusive; a null response has already ended the call just above without
                // any message.
                if(response.isSuccessful && response.body() != null && response.body()!!.data != null && response.body()!!.code in 200..300 ){
                    // data is a Boolean that tells whether the code was sent.
                    val status = response.body()!!.data!!
                    if(status){
                        msg.value = "验证码已发送！"
                        //倒计时显示
                         startCountDown()
                    }else{
                        msg.value = "发送验证码失败！"
                    }
                    return@inner
                }
                // Any other outcome shows the server's message, which is null when there is no
                // body.
                msg.value = response.body()?.message
                TracesLogger.traceInfo("")
            }
    }

    fun loginWithCode(code:String, mobile:String){
        viewModelScope.launch  inner@{
            val response = repository.userAppLogin(code,mobile)
            // Same acceptance test as sendCode, with a null response folded into the failure
            // branch.
            if(response != null && response.isSuccessful && response.body() != null && response.body()!!.data != null && response.body()!!.code in 200..300 ){
                val tokens = response.body()!!.data!!
                // The token is set and both tokens are persisted before loginTokenLiveData fires,
                // so observers see a stored session; if AppGlobals.app is null, only the in-memory
                // token is skipped.
                AppGlobals.app?.token = tokens.durableToken
                repository.putPreferenceString(tokens.durableToken)
                repository.putPreference(tokens.tempToken)
                loginTokenLiveData.value = tokens
                return@inner
            }
            // One fixed message covers network, HTTP and server-code failures alike.
            msg.value = "手机号不正确或密码错误"
            TracesLogger.traceInfo("")
        }
    }

    fun loginWithPassword(code:String, mobile:String){
        viewModelScope.launch  inner@{
            // The code argument is sent as the password under userPassword, next to phone.
            val response = repository.userLoginPassword(mapOf("phone" to mobile ,"userPassword" to code))
            if(response != null && response.isSuccessful && response.body() != null && response.body()!!.data != null && response.body()!!.code in 200..300 ){
                val tokens = response.body()!!.data!!
                AppGlobals.app?.token = tokens.durableToken
                repository.putPreferenceString(tokens.durableToken)
                repository.putPreference(tokens.tempToken)
                loginTokenLiveData.value = tokens
                return@inner
            }
            // Unlike loginWithCode, this shows the server's own message, which is null when the
            // request returned nothing.
            msg.value = response?.body()?.message
            TracesLogger.traceInfo("")
        }
    }

    fun queryQQUserInfo(accessToken:String, openId:String){
        viewModelScope.launch{
            // A null response and a null body both count as failure.
            val qqUserInfo = repository.queryQQUserInfo(accessToken , openId)?.body()
            if(qqUserInfo != null)  {
                // Hands off to another coroutine that fetches the union id and then calls
                // universalLogin, so a QQ login is three chained launches.
                queryQQUnionID(qqUserInfo, accessToken,openId)
            }else{
                msg.value = "获取QQ用户信息失败！"
            }
        }
    }

    fun loginWithWechat(wxUserInfo: WXUserInfo) {
        // getMapInfo supplies the same kind of string field map that the QQ and TikTok paths build
        // by hand.
        universalLogin(wxUserInfo.getMapInfo())
    }

    private fun queryQQUnionID(userInfo: QQUserInfo,accessToken:String, openId:String){
        viewModelScope.launch{
            // If the request or its body is null, run is skipped and no message is shown.
            repository.queryQQUnionId(accessToken)?.body()?.run {
                 if(unionId != null){
                     universalLogin(hashMapOf("city" to userInfo.city ,
                         "country" to "" ,  "province" to userInfo.province,
                         "headImgUrl" to userInfo.figureurl2 ,
                         "nickName" to userInfo.nickname,
                         "openId" to openId ,
                         "sex" to userInfo.gender ,
                         "unionId" to unionId,
                         "source" to "QQ")
                         )
                 }else{
                     // postValue queues the message for the main thread instead of setting it at
                     // once, unlike the other failure paths.
                     msg.postValue("获取唯一码失败！")
                 }
            }
        }
    }


    fun queryTiktokAccessToken(code:String){
        viewModelScope.launch{
            val result  = repository.queryTikTokAccessToken(code)
            // An HTTP failure or an empty body ends here without a message.
            if(result != null && result.isSuccessful && result.body() != null){
                val resultObj = result.body()
                // Both values come from the data object of the JSON body; a missing level gives
                // null through the safe calls.
                val tiktokAccessToken =   resultObj?.asJsonObject?.get("data")?.asJsonObject?.get("access_token")?.asString
                val tiktokOpenId =  resultObj?.asJsonObject?.get("data")?.asJsonObject?.get("open_id")?.asString
                // An error reply carries no token: it is shown, as a failed user-info query is.
                if (tiktokAccessToken == null || tiktokOpenId == null) msg.value = "获取用户抖音信息失败！"
                else queryTikTokUserInfo(tiktokAccessToken, tiktokOpenId)
            }
        }
    }

    private fun queryTikTokUserInfo(accessToken:String, openId:String){
        viewModelScope.launch{
            val result = repository.queryTikTokUserInfo(accessToken,openId)
            if(result != null && result.isSuccessful && result.body() != null) {
                val userInfo = result.body()!!
                // Each profile field is read from the data object and copied into the string map
                // that universalLogin expects.
                val jsonObj = userInfo.asJsonObject.get("data").asJsonObject
                val userCity = jsonObj.get("city").asString
                val userCountry = jsonObj.get("country").asString
                val userProvince = jsonObj.get("province").asString
                val userHeadIcon = jsonObj.get("avatar").asString
                val userNickName = jsonObj.get("nickname").asString
                val userTikTokOpenId = jsonObj.get("open_id").asString
                // gender arrives as a number and is turned into text, so 1 becomes "1", because
                // every map value is a String.
                val userGender = jsonObj.get("gender").asInt.toString()
                val userUnionId = jsonObj.get("union_id").asString
                universalLogin( hashMapOf("city" to userCity ,
                    "country" to userCountry ,  "province" to userProvince,
                    "headImgUrl" to userHeadIcon ,
                    "nickName" to userNickName,
                    "openId" to userTikTokOpenId,
                    "sex" to userGender ,
                    "unionId" to userUnionId,
                    "source" to "TikTok"))
                // Logs the whole profile body.
                TracesLogger.traceInfo( "结果:${result.body()}" )
            }else{
                msg.value = "获取用户抖音信息失败！"
            }
        }
    }





    /**
     * Last step shared by the QQ, WeChat and TikTok paths: it sends the field map and, on success,
     * stores the tokens in the same order as the phone logins, but sets the token through the
     * Application cast to App.
     */
    private fun universalLogin(map:  HashMap<String, String>){
        viewModelScope.launch inner@{
                val response = repository.universalLogin(map)
                if(response != null && response.isSuccessful && response.body() != null && response.body()!!.data != null && response.body()!!.code in 200..300 ){
                    val tokens = response.body()!!.data!!
                    // This local shadows the constructor property; the cast throws
                    // ClassCastException if the Application is not an App.
                    val application = (application as App)
                    application.token = tokens.durableToken
                    repository.putPreferenceString(tokens.durableToken)
                    repository.putPreference(tokens.tempToken)
                    loginTokenLiveData.value = tokens
                    return@inner
                }
                // One generic message for every third-party login failure.
                msg.value = "第三方登录失败！"
                TracesLogger.traceInfo("")
        }
    }


    companion object {
        /** countDownLiveData's and loginTokenLiveData's lazy values, as the lazy suppliers make them. */
        @JvmStatic
        fun newCountDownLiveData() = MutableLiveData<Int>()
        @JvmStatic
        fun newLoginTokenLiveData() = MutableLiveData<LoginTokenModel>()
    }
}
