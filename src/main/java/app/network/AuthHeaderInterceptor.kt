/*
 * Adds authorization, OS-type and version headers to each outgoing request whenever the app's
 * token is non-empty; an empty token sends the request unchanged.
 */
package app.network

import app.di.AppGlobals
import app.log.LogHub
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // request
        val request: Request = chain.request()

        val builder: Request.Builder
        // A null app makes this comparison false, so it reaches the else branch, where !! throws.
        if (AppGlobals.app?.token == "") {
            builder = request.newBuilder()
        } else {
            AppGlobals.app!!
            LogHub.broadcaster.log("Authorization:<redacted>")
            builder = request.newBuilder()
                .header("Authorization", AppGlobals.app!!.token)
                .header("os_type","android")
                .header("version","1070")
                .method(request.method, request.body)
        }
        val build = builder.build()

        return chain.proceed(build)
    }
}
