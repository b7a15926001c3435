package openapi

import errors.HttpResponse
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A value under its key, for building maps. */
class KeyedValue(val value: Any?, val key: String)

/** A request to the open API gateway. */
class Request {
    var protocol: String? = null
    var method: String? = null
    var pathname: String? = null
    var query: Map<String, Any?> = emptyMap()
    var headers: Map<String, Any?> = emptyMap()
    var body: InputStream? = null
}

open class ApiException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    constructor(map: Map<String, Any?>) : this(map["message"] as String?)
}

class RetryableException(message: String?) : ApiException(message)

object ParamMaps {
    /** A map of the pairs with a value; pairs with a null value are left out. */
    fun build(vararg pairs: KeyedValue): HashMap<String, Any?> =
        HashMap(pairs.filter { it.value != null }.associate { it.key to it.value })

    fun merge(vararg maps: Map<String, Any?>): HashMap<String, Any?> = HashMap<String, Any?>().apply { maps.forEach { putAll(it) } }
}

object Transport {
    /** The first attempt is always allowed; later ones while below retry's maxAttempts. */
    fun allowRetry(retry: Map<String, Any?>?, attempt: Int): Boolean =
        attempt == 0 || attempt < ((retry?.get("maxAttempts") as Number?)?.toInt() ?: 0)

    fun backoffTime(attempt: Int, backoff: Any?): Int = 0

    /** Sends the request; a failed connection is retryable. */
    fun send(request: Request, runtime: Map<String, Any?>): HttpResponse {
        val query = request.query.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }
        val connection = URL("${request.protocol}://${request.headers["host"]}${request.pathname}?$query").openConnection() as HttpURLConnection
        connection.connectTimeout = runtime["connectTimeout"] as Int
        connection.readTimeout = runtime["readTimeout"] as Int
        connection.requestMethod = request.method
        request.headers.forEach { (k, v) -> if (k != "host") connection.setRequestProperty(k, v.toString()) }
        return try {
            request.body?.let { body -> connection.doOutput = true; connection.outputStream.use { body.copyTo(it) } }
            HttpResponse().apply { body = connection.inputStream; message = connection.responseMessage }
        } catch (e: java.io.IOException) {
            throw RetryableException(e.message)
        }
    }
}

object Models {
    /** Fills the model from the map's fields of the same JSON names. */
    fun <T : Any> fromMap(map: Map<*, *>, model: T): T = com.google.gson.Gson().let { it.fromJson(it.toJson(map), model.javaClass) }
}
