/*
 * Declares the app's HTTP calls as Retrofit suspend functions, which Retrofit implements and which
 * suspend until the reply arrives. Every method returns a Response wrapper, so HTTP error statuses
 * come back as values for callers to check with isSuccessful, while transport failures still
 * throw. Backend calls use paths relative to the base URL and wrap their payloads in HttpResponse
 * or HttpPageResponse. The last six calls go to other hosts and return those hosts' own models.
 */
package app.network

import cn.syvivia.translator.api.response.HttpPageResponse
import cn.syvivia.translator.api.response.HttpResponse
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
import com.google.gson.JsonElement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The backend's endpoints (base https://api.example:8080) and the vendor sign-in calls. */
interface ApiService {
    /**
     * The request object is serialized as the body by the converter set on the Retrofit instance.
     */
    @POST("user/sendCode") suspend fun userSendCode(@Body req: LoginCodeRequest): Response<HttpResponse<Boolean>>
    /**
     * A map body becomes one object with the map's keys, and the callers decide which keys are
     * sent.
     */
    @POST("user/login/sms") suspend fun userAppLogin(@Body map: HashMap<String, String>): Response<HttpResponse<LoginTokenModel>>
    @POST("user/login/password") suspend fun userLoginPassword(@Body map: Map<String, String>): Response<HttpResponse<LoginTokenModel>>
    @POST("user/login/third") suspend fun universalLogin(@Body map: HashMap<String, String>): Response<HttpResponse<LoginTokenModel>>
    @GET("user/info") suspend fun getUserInfo(): Response<HttpResponse<UserInfoModel>>
    @Multipart @POST("user/avatar") suspend fun changeAvatar(@Part part: MultipartBody.Part): Response<HttpResponse<Boolean>>
    /**
     * A raw RequestBody is sent unchanged with its own media type and bypasses the converter.
     */
    @POST("user/nickname") suspend fun changeNickName(@Body body: RequestBody): Response<HttpResponse<Boolean>>
    @GET("user/bindInfo") suspend fun getBindInfo(): Response<HttpResponse<List<BindoInfoModel>>>
    @POST("user/unbind") suspend fun unbindAccount(@Body map: Map<String, String>): Response<HttpResponse<Boolean>>
    @POST("user/logout") suspend fun logout(): Response<HttpResponse<Boolean>>
    @POST("user/feedback") suspend fun userFeedback(@Body map: HashMap<String, String>): Response<HttpResponse<Boolean>>
    @GET("agent/info") suspend fun queryAgentData(): Response<HttpResponse<AgentInfoModel>>
    @GET("vip/list") suspend fun queryVipInfo(): Response<HttpResponse<List<VipModel>>>
    /**
     * The keys are numbers, so the converter has to turn the JSON object's string keys into Long
     * values.
     */
    @GET("point/currentMonth") suspend fun fetchMonthlyPoints(): Response<HttpResponse<Map<Long, Int>>>
    @POST("point/signIn") suspend fun signInPoints(): Response<HttpResponse<Boolean>>
    @POST("translate/text") suspend fun translateText(@Body map: HashMap<String, String>): Response<HttpResponse<TranslateResponseModel>>
    @POST("translate/image") suspend fun translateImage(@Body body: MultipartBody): Response<HttpResponse<ImageTranslateEntity>>
    @POST("translate/voice") suspend fun translateVoice(@Body body: MultipartBody): Response<HttpResponse<TranslateVoiceEntity>>
    @POST("translate/synthesis") suspend fun synthesizeSpeech(@Body map: HashMap<String, String>): Response<HttpResponse<TranslateVoiceModel>>
    /**
     * Both values go into the query string, so page 2 with size 20 requests
     * translate/history?page=2&size=20.
     */
    @GET("translate/history") suspend fun queryTransHistory(@Query("page") page: Int, @Query("size") size: Int): Response<HttpPageResponse<List<TransHistoryEntity>>>
    /**
     * The id fills {id} in the path, so an id of 42 sends DELETE translate/history/42.
     */
    @DELETE("translate/history/{id}") suspend fun deleteTransHistory(@Path("id") id: Int): Response<HttpResponse<Boolean>>
    @POST("collection/add") suspend fun addCollection(@Body map: Map<String, Int>): Response<HttpResponse<Boolean>>
    @GET("collection/list") suspend fun fetchCollections(@Query("page") page: Int, @Query("size") size: Int): Response<HttpPageResponse<List<TransHistoryEntity>>>
    @DELETE("collection/{id}") suspend fun removeCollection(@Path("id") id: Int): Response<HttpResponse<Boolean>>
    @GET("dict/query") suspend fun checkDictionary(@Query("word") word: String): Response<HttpResponse<DictResponseModel>>
    /**
     * The explanation comes back as a plain string inside HttpResponse.
     */
    @GET("ai/explain") suspend fun aiChat(@Query("id") id: Int): Response<HttpResponse<String>>

    /**
     * A full URL in the annotation replaces the base URL for this call, and the query values are
     * appended to it.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun wechatAccessToken(@Query("appid") appId: String, @Query("secret") secret: String, @Query("code") code: String, @Query("grant_type") grantType: String): Response<WXTokenModel>
    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun wechatUserInfo(@Query("access_token") token: String, @Query("openid") openId: String): Response<WXUserInfo>
    @GET suspend fun queryQQUnionId(@Url url: String, @Query("access_token") token: String, @Query("unionid") unionId: Int, @Query("fmt") fmt: String): Response<QQUnionCallbackModel>
    @GET suspend fun queryQQUserInfo(@Url url: String, @Query("access_token") token: String, @Query("oauth_consumer_key") appId: String, @Query("openid") openId: String): Response<QQUserInfo>
    /**
     * JsonElement returns the raw JSON tree, and the caller reads the fields by name.
     */
    @GET suspend fun queryTikTokAccessToken(@Url url: String, @Query("client_key") clientKey: String, @Query("client_secret") secret: String, @Query("code") code: String, @Query("grant_type") grantType: String): Response<JsonElement>
    @GET suspend fun queryTikTokUserInfo(@Url url: String, @Query("access_token") accessToken: String, @Query("open_id") openId: String): Response<JsonElement>
}
