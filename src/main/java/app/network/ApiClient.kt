/*
 * Builds one Retrofit ApiService when the object is first accessed. It runs over a single OkHttp
 * client whose interceptors log traffic, check response codes and add auth headers, and it uses a
 * lenient Gson converter.
 */
package app.network

import app.di.AppGlobals
import app.logging.HttpLogger
import app.logging.LogLevel
import app.logging.LoggingInterceptor
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {

    val apiService: ApiService

    init {

        val logInterceptor = LoggingInterceptor(HttpLogger(), LogLevel.ALL)

        // OkHttp runs application interceptors in the order they are added. So logging sees each
        // request before the auth headers exist, and the Flipper network interceptor sees the
        // final request.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logInterceptor)
            .addNetworkInterceptor(FlipperOkhttpInterceptor(AppGlobals.networkFlipperPlugin))
            .addInterceptor(ResponseCodeInterceptor())
            .addInterceptor(AuthHeaderInterceptor())
            .routeToBackendSetting()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        val gsonBuilder = GsonBuilder()
        gsonBuilder.serializeNulls()
        gsonBuilder.setLenient()
        gsonBuilder.disableHtmlEscaping()
        val gson = gsonBuilder.create()

        val apiRetrofit = Retrofit.Builder()
            .baseUrl("https://api.example:8080")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        apiService = apiRetrofit.create(ApiService::class.java)
    }
}
