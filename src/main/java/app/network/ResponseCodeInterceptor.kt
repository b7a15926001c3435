/*
 * Peeks at the start of each response from the api.example host to pull out a numeric code, and
 * posts a user_token_disposed event when that code changes to 401. Only a peeked copy of the body
 * is read, so the response itself is passed on unchanged.
 */
package app.network

import app.log.LogHub
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.Interceptor
import okhttp3.Response
import okio.GzipSource
import okio.buffer

class ResponseCodeInterceptor : Interceptor {

    /**
     * Kept across all calls on this instance, so a 401 posts only when the code changes: codes
     * 200, 401, 401, 200, 401 post twice.
     */
    var lastResponseCode = 0

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val response = chain.proceed(request)

        val encoding = response.header("Content-Encoding")

        if (request.url.toUrl().host != "api.example") {
            return response
        }

        var responseCode = 0
        var error: Throwable? = null
        try {
            var bodyStart = ""
            // Gzip bodies are decompressed before reading, since the compressed bytes hold no
            // readable code; plain bodies are peeked at 15 bytes.
            if (encoding == "gzip") {
                val gzipSource = GzipSource(response.peekBody(Long.MAX_VALUE).source())
                val buffer = gzipSource.buffer()
                bodyStart = buffer.readUtf8(16)
            } else {
                val peekedBody = response.peekBody(15)
                bodyStart = peekedBody.string()
            }
            // the first number followed by a comma is taken as the response code
            val codePattern = Regex("(-?\\d+),")
            // For a body starting {"code":401,"ms the match is 401; no match or an unparsable
            // number leaves 0.
            val match = codePattern.find(bodyStart)
            val codeText = match?.groups?.get(1)?.value
            responseCode = if (codeText == null) 0 else Integer.parseInt(codeText)
        } catch (err: Throwable) {
            error = err
        }

        error?.let {
            LogHub.broadcaster.log("拦截器错误$it")
        }

        if (responseCode != lastResponseCode) {
            lastResponseCode = responseCode
            try {
                // 登录失效
                if (responseCode == 401) {
                    LogHub.broadcaster.log("触发Token失效逻辑。")

                    try {
                        LiveEventBus.get<Int>("user_token_disposed").post(responseCode)
                    } catch (t: Throwable) {
                        // eat it
                    }
                }

            } catch (t: Throwable) {
                //eat it
            }
        }

        return response
    }

}
