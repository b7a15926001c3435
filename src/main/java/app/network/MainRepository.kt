/*
 * Wraps each call on ApiClient.apiService in a suspend method that returns the call's Response, or
 * null if the call throws. Every catch block sorts the Throwable into one of five cases, shows a
 * matching Chinese toast through SimpleToast when AppGlobals.app is set, and logs it through
 * LogHub.broadcaster. Some methods first build the request, such as string maps, a one-entry map
 * or multipart bodies for image and audio uploads, while others pass the caller's data through
 * unchanged. A few methods make no network call at all: they write to DataStore through dataStore,
 * or clear DataStore and the Room voice table in cleanUserData. The class keeps no mutable state
 * of its own, so its methods can be called in any order and from any coroutine.
 */
package app.network

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.datastore.DataStoreManager
import app.datastore.PreferenceKeys
import app.datastore.putUserInfo
import app.di.AppGlobals
import app.log.LogHub
import app.util.getImageType
import cn.syvivia.translator.api.response.HttpPageResponse
import cn.syvivia.translator.api.response.HttpResponse
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.model.AgentInfoModel
import cn.syvivia.translator.model.BindoInfoModel
import cn.syvivia.translator.model.DictResponseModel
import cn.syvivia.translator.model.ImageTranslateEntity
import cn.syvivia.translator.model.LoginTokenModel
import cn.syvivia.translator.model.QQUnionCallbackModel
import cn.syvivia.translator.model.QQUserInfo
import cn.syvivia.translator.model.TransHistoryEntity
import cn.syvivia.translator.model.TranslateResponseModel
import cn.syvivia.translator.model.TranslateVoiceEntity
import cn.syvivia.translator.model.TranslateVoiceModel
import cn.syvivia.translator.model.UserInfoModel
import cn.syvivia.translator.model.VipModel
import cn.syvivia.translator.model.WXTokenModel
import cn.syvivia.translator.model.WXUserInfo
import cn.syvivia.translator.request.LoginCodeRequest
import cn.syvivia.translator.room.AppDatabase
import com.google.gson.JsonElement
import java.io.File
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.HashMap
import javax.net.ssl.SSLHandshakeException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * The constructor sets both fields and nothing reassigns them. dataStore is public, and the
 * preference writers at the end of the class reach its inner dataStore directly. context may be
 * null, and only cleanUserData reads it, through a non-null assertion, so a repository built with
 * a null context supports every method except that one.
 */
class MainRepository(
    val dataStore: DataStoreManager,
    private val context: Context?
) {
    /**
     * The id goes to the service as a plain argument. A null result only means the call threw.
     * With a Retrofit Response return type, an HTTP error status comes back as a non-null Response
     * whose isSuccessful is false, so callers must check both null and the status.
     */
    suspend fun deleteTransHistory(id: Int): Response<HttpResponse<Boolean>>? {
        try {
            return ApiClient.apiService.deleteTransHistory(id)
        } catch (e: Throwable) {
            // None of the four named exception types extends another, so the order of these checks
            // changes nothing about which branch matches. Any other IOException, such as a socket
            // timeout, skips all four and reaches the last branch. The toast here tells the user
            // the domain host could not be reached.
            if (e is UnknownHostException) {
                // The toast appears only when AppGlobals.app is non-null, while the log line below
                // is written in either case. Without an application object, the failure is logged
                // but the user sees nothing.
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                // The toast tells the user an illegal argument was passed. The log line carries
                // the same wording plus the exception text.
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                // The toast tells the user the server could not be connected.
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                // This branch logs the same prefix as the ConnectException branch. In the log,
                // only the appended exception text tells a certificate failure apart from a
                // refused connection, even though the toasts differ.
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                // Every Throwable that matches none of the four types lands here with a generic
                // toast and an "other error" log line. This includes errors that are not
                // IOExceptions at all.
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        // Reached only after the catch block has run, because a successful call has already
        // returned from inside try.
        return null
    }

    /**
     * The map goes to the service unchanged. Its keys and values are chosen entirely by the
     * caller, and nothing here checks them.
     */
    suspend fun universalLogin(loginMap: HashMap<String, String>): Response<HttpResponse<LoginTokenModel>>? {
        try {
            return ApiClient.apiService.universalLogin(loginMap)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    /**
     * Builds a fresh two-entry map on each call, with the code under smsCode and the number under
     * phone. For example, userAppLogin("123456", p) sends {smsCode=123456, phone=p}.
     */
    suspend fun userAppLogin(smsCode: String, phone: String): Response<HttpResponse<LoginTokenModel>>? {
        try {
            // The map is built inside try, so a failure while building it would get the same
            // toast-and-null handling as a failed request.
            val maps = HashMap<String, String>()
            maps["smsCode"] = smsCode
            maps["phone"] = phone
            return ApiClient.apiService.userAppLogin(maps)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    /**
     * content goes out under the key text, and contact under contactInfo.
     */
    suspend fun userFeedback(contact: String, content: String): Response<HttpResponse<Boolean>>? {
        try {
            // Both values are sent exactly as given. Nothing is trimmed or validated here, so any
            // check on blank input has to happen in the caller or on the server.
            val dataMap = HashMap<String, String>()
            dataMap["contactInfo"] = contact
            dataMap["text"] = content
            return ApiClient.apiService.userFeedback(dataMap)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    /**
     * Unlike universalLogin, this accepts a read-only Map, and it forwards the map untouched. Its
     * key names are set by the caller.
     */
    suspend fun userLoginPassword(map: Map<String, String>): Response<HttpResponse<LoginTokenModel>>? {
        try {
            return ApiClient.apiService.userLoginPassword(map)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun userSendCode(phone: String): Response<HttpResponse<Boolean>>? {
        try {
            // The phone number is wrapped in a LoginCodeRequest object instead of a map like the
            // one userAppLogin uses. The shape of the request body is therefore decided by that
            // class.
            val req = LoginCodeRequest(phone)
            return ApiClient.apiService.userSendCode(req)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun wechatAccessToken(code: String): Response<WXTokenModel>? {
        try {
            // The reply is parsed straight into WXTokenModel, not into HttpResponse, because this
            // endpoint does not use the app server's wrapper. The app id and secret come from
            // AppConfig, and the fixed last value is the standard OAuth 2.0 grant type for
            // exchanging an authorization code.
            return ApiClient.apiService.wechatAccessToken(
                AppConfig.wechatAppId,
                AppConfig.wechatSecret,
                code,
                "authorization_code"
            )
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun wechatUserInfo(token: String, openId: String): Response<WXUserInfo>? {
        try {
            // The token and openId are passed in that order, and the reply is parsed straight into
            // WXUserInfo with no HttpResponse wrapper.
            return ApiClient.apiService.wechatUserInfo(token, openId)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun aiChat(id: Int): Response<HttpResponse<String>>? {
        try {
            // The id is passed as is, and the server's string is returned inside HttpResponse
            // untouched.
            return ApiClient.apiService.aiChat(id)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    /**
     * Adding a collection posts a one-key body, while removeCollection passes the bare id as an
     * argument. The two calls therefore use different request shapes for the same history id.
     */
    suspend fun addCollection(hisId: Int): Response<HttpResponse<Boolean>>? {
        try {
            // singletonMap gives an immutable one-entry map whose value stays an Int.
            // synthesizeSpeech, by contrast, sends the history id as a string.
            val req = java.util.Collections.singletonMap("historyId",hisId)
            return ApiClient.apiService.addCollection(req)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun fetchCollections(): Response<HttpPageResponse<List<TransHistoryEntity>>>? {
        try {
            // The arguments 1 and 1000 are fixed here, so callers cannot choose them.
            // queryTransHistory returns the same list type but takes both values from its caller.
            return ApiClient.apiService.fetchCollections(1, 1000)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun removeCollection(hisId: Int): Response<HttpResponse<Boolean>>? {
        try {
            // The id goes to the service as an Int argument, not inside a body, unlike
            // addCollection.
            return ApiClient.apiService.removeCollection(hisId)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun fetchMonthlyPoints(): Response<HttpResponse<Map<Long, Int>>>? {
        try {
            // The data is a map with Long keys and Int values, as the service's converter parses
            // it. Nothing here checks or reshapes it.
            return ApiClient.apiService.fetchMonthlyPoints()
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun signInPoints(): Response<HttpResponse<Boolean>>? {
        try {
            // Takes no input, and each call sends a new request. Nothing here stops repeated
            // calls, so any limit on signing in has to come from the server's answer.
            return ApiClient.apiService.signInPoints()
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun synthesizeSpeech(
        hisId: Int,
        type: String,
        text: String,
        isUgAudio: Boolean
    ): Response<HttpResponse<TranslateVoiceModel>>? {
        try {
            // All four values go out as strings in one map under historyId, speechType, text and
            // vcn. For example, hisId 42 with isUgAudio false produces historyId "42" and vcn
            // "xiaoyan".
            val dataMap = HashMap<String, String>()
            dataMap["historyId"] = hisId.toString()
            dataMap["speechType"] = type
            dataMap["text"] = text
            // isUgAudio only chooses between two fixed vcn values. Any other value needs a
            // change here.
            val vcn = if (isUgAudio) {
                "x2_ugsp_dilare"
            } else {
                "xiaoyan"
            }
            dataMap["vcn"] = vcn
            // The whole map goes out as one argument, so a new field is added only by putting
            // another key into dataMap above.
            return ApiClient.apiService.synthesizeSpeech(dataMap)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun translateImage(bytes: ByteArray, from: String, to: String): Response<HttpResponse<ImageTranslateEntity>>? {
        // The bytes are wrapped in memory as they are. The content type of this part is
        // multipart/form-data, not an image type.
        val requestFile = bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The file extension is the detected type's enum name in lower case, so a type named PNG
        // produces the file name image.png. This name is the only hint of the image format that
        // the request carries.
        val type = bytes.getImageType().name.lowercase()
        val body = MultipartBody.Part.createFormData("image", "image.$type", requestFile)
        // Builds a form body with three parts in this order: the from field, the to field, then
        // the image under the name image.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("from", from)
            .addFormDataPart("to", to)
            .addPart(body)
            .build()
        // The body is built before try. A throw from getImageType or from the builders therefore
        // reaches the caller directly instead of producing a toast and null.
        try {
            return ApiClient.apiService.translateImage(requestBody)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun translateText(params: HashMap<String, String>): Response<HttpResponse<TranslateResponseModel>>? {
        try {
            // The caller's map is forwarded unchanged, so this method adds no text fields of its
            // own.
            return ApiClient.apiService.translateText(params)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun translateVoice(
        file: File,
        from: String,
        to: String,
        isContinue: Boolean
    ): Response<HttpResponse<TranslateVoiceEntity>>? {
        // asRequestBody reads the file only when the request is written. The file must therefore
        // still exist, unchanged, until this call returns, or the upload fails inside the try and
        // yields null.
        val fileBody = file.asRequestBody(MultipartBody.FORM)
        // The part uses the file's own name, so the recorded file's extension reaches the server
        // as it is.
        val filePart = MultipartBody.Part.createFormData("audio", file.name, fileBody)
        // isContinue is sent under isChat as the text "true" or "false". The parts go in this
        // order: from, to, isChat, then audio.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("from", from)
            .addFormDataPart("to", to)
            .addFormDataPart("isChat", isContinue.toString())
            .addPart(filePart)
            .build()
        // As in translateImage, only the network call is inside try. A throw while building the
        // body goes to the caller.
        try {
            return ApiClient.apiService.translateVoice(requestBody)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun getBindInfo(): Response<HttpResponse<List<BindoInfoModel>>>? {
        try {
            // Takes no input and returns the server's list of BindoInfoModel entries inside the
            // wrapper, without changes.
            return ApiClient.apiService.getBindInfo()
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun logout(): Response<HttpResponse<Boolean>>? {
        try {
            // This only sends the request to the server. Local DataStore and the voice table stay
            // as they are, and clearing them is done separately by cleanUserData.
            return ApiClient.apiService.logout()
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun unbindAccount(params: Map<String, String>): Response<HttpResponse<Boolean>>? {
        try {
            // The map is forwarded unchanged, so which account gets unbound depends entirely on
            // the keys the caller puts in it.
            return ApiClient.apiService.unbindAccount(params)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun changeAvatar(part: MultipartBody.Part): Response<HttpResponse<Boolean>>? {
        try {
            // The caller builds the part, including its field name, file name and content type. It
            // reaches the service untouched.
            return ApiClient.apiService.changeAvatar(part)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun changeNickName(body: RequestBody): Response<HttpResponse<Boolean>>? {
        try {
            // The caller builds the request body, including its content type. This method adds
            // nothing to it.
            return ApiClient.apiService.changeNickName(body)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun checkDictionary(word: String): Response<HttpResponse<DictResponseModel>>? {
        try {
            // The word is passed exactly as typed, with no trimming or encoding here.
            return ApiClient.apiService.checkDictionary(word)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    /**
     * Neither step is inside a try, so a failure in either one reaches the caller. No toast is
     * shown and nothing is logged.
     */
    suspend fun cleanUserData() {
        // DataStore is cleared first. If context is null, the assertion on the next line throws
        // after this step, so DataStore is already empty while the voice table still holds its
        // rows.
        dataStore.cleanAllDS()
        // Only the table behind translateVoiceDao is emptied. Other tables of AppDatabase are not
        // touched by this method.
        AppDatabase.getInstance(context!!).translateVoiceDao().deleteAll()
    }

    suspend fun getUserInfo(): Response<HttpResponse<UserInfoModel>>? {
        try {
            // The fetched user info is only returned, not stored. saveUserInfo is the method here
            // that writes a UserInfoModel to DataStore.
            return ApiClient.apiService.getUserInfo()
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun queryAgentData(): Response<HttpResponse<AgentInfoModel>>? {
        try {
            // Takes no input and returns the server's AgentInfoModel inside the wrapper, without
            // changes.
            return ApiClient.apiService.queryAgentData()
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun queryVipInfo(): Response<HttpResponse<List<VipModel>>>? {
        try {
            // Returns the server's list of VipModel entries inside the wrapper, without sorting or
            // filtering it.
            return ApiClient.apiService.queryVipInfo()
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun queryQQUnionId(accessToken: String): Response<QQUnionCallbackModel>? {
        try {
            // The first argument is a full address, so this call targets a fixed host chosen here,
            // not the app server. The fixed values 1 and "json" are sent as they are, and the
            // reply is parsed straight into QQUnionCallbackModel without a wrapper.
            return ApiClient.apiService.queryQQUnionId("https://graph.qq.com/oauth2.0/me", accessToken,1,"json")
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun queryQQUserInfo(accessToken: String, openId: String): Response<QQUserInfo>? {
        try {
            // Sends the access token, AppConfig.qqAppId and the caller's openId to a fixed full
            // address. The reply is parsed straight into QQUserInfo.
            return ApiClient.apiService.queryQQUserInfo("https://graph.qq.com/user/get_user_info", accessToken,AppConfig.qqAppId,openId)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun queryTikTokAccessToken(code: String): Response<JsonElement>? {
        try {
            // The reply stays a raw JsonElement, so callers must pull out the token and openId
            // themselves. The client key and secret come from AppConfig, and the grant type is the
            // same fixed OAuth value that wechatAccessToken uses.
            return ApiClient.apiService.queryTikTokAccessToken(
                "https://open.douyin.com/oauth/access_token/",
                AppConfig.tikTokClientKey,
                AppConfig.tiktokSecret,
                code,
                "authorization_code"
            )
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    /**
     * The access token is the one queryTikTokAccessToken's answer gave the caller.
     */
    suspend fun queryTikTokUserInfo(accessToken: String, openId: String): Response<JsonElement>? {
        try {
            // Also targets a fixed full address and returns raw JSON, so callers must parse the
            // user fields themselves.
            return ApiClient.apiService.queryTikTokUserInfo(
                "https://open.douyin.com/oauth/userinfo/",
                accessToken, openId
            )
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    suspend fun queryTransHistory(page: Int, size: Int): Response<HttpPageResponse<List<TransHistoryEntity>>>? {
        try {
            // page and size are passed through unchecked, so zero or negative values reach the
            // server as they are.
            return ApiClient.apiService.queryTransHistory(page, size)
        } catch (e: Throwable) {
            if (e is UnknownHostException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到域名主机") }
                LogHub.broadcaster.log("非法的主机：$e")
            } else if (e is IllegalArgumentException) {
                AppGlobals.app?.let { SimpleToast(it, "非法的参数异常") }
                LogHub.broadcaster.log("非法的参数异常:$e")
            } else if (e is ConnectException) {
                AppGlobals.app?.let { SimpleToast(it, "无法连接到服务器") }
                LogHub.broadcaster.log("连接异常:$e")
            } else if (e is SSLHandshakeException) {
                AppGlobals.app?.let { SimpleToast(it, "SSL证书校验失败！") }
                LogHub.broadcaster.log("连接异常:$e")
            } else {
                AppGlobals.app?.let { SimpleToast(it, "其他异常") }
                LogHub.broadcaster.log("其他错误:$e")
            }
        }
        return null
    }

    /**
     * edit suspends until the change has been written, so code that runs after this call returns
     * reads the new token. Writing the key again replaces the old value.
     */
    suspend fun putPreference(token:String){
        dataStore.dataStore.edit {
            it[PreferenceKeys.accessTokenKey] = token
        }
    }

    /**
     * The model is stored as JSON in one edit, which DataStore applies as a single transaction.
     */
    suspend fun saveUserInfo(userInfo:UserInfoModel){
        dataStore.dataStore.edit {
            // putUserInfo receives the mutable preferences inside the edit block. All the fields
            // it sets are written together or not at all.
            putUserInfo(it, userInfo)
        }
    }

    /**
     * This writes the same access token key as putPreference. Whichever of the two runs last
     * decides the stored token.
     */
    suspend fun putPreferenceString(token: String){
        dataStore.dataStore.edit {
            it[PreferenceKeys.accessTokenKey] = token
        }
    }
}
