package app.logging

import app.log.LogHub
import okhttp3.Interceptor
import okhttp3.Response

enum class LogLevel { ALL }

/** Writes the lines of the HTTP log to LogHub. */
class HttpLogger {
    fun log(message: String) = LogHub.log(message)
}

/** Logs each call's request line and the reply's status. */
class LoggingInterceptor(private val logger: HttpLogger, private val level: LogLevel) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logger.log("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        logger.log("<-- ${response.code} ${request.url}")
        return response
    }
}
