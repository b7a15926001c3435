package c1

import errors.HttpResponse
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A value under its key, for building maps. */
class f_2(val value: Any?, val key: String)

/** A request: a protocol, b method, c path, d query, e headers, f body. */
class g_2 {
    var a: String? = null
    var b: String? = null
    var c: String? = null
    var d: Map<String, Any?> = emptyMap()
    var e: Map<String, Any?> = emptyMap()
    var f: InputStream? = null
}

open class d_2(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    constructor(map: Map<String, Any?>) : this(map["message"] as String?)
}

class i_2(message: String?) : d_2(message)

class j_2 : RuntimeException()

object c {
    /** A map of the pairs with a value; pairs with a null value are left out. */
    fun a(vararg pairs: f_2): HashMap<String, Any?> =
        HashMap(pairs.filter { it.value != null }.associate { it.key to it.value })

    fun b(vararg maps: Map<String, Any?>): HashMap<String, Any?> = HashMap<String, Any?>().apply { maps.forEach { putAll(it) } }
}

object b {
    /** The first attempt is always allowed; later ones while below retry's maxAttempts. */
    fun a(retry: Map<String, Any?>?, attempt: Int): Boolean =
        attempt == 0 || attempt < ((retry?.get("maxAttempts") as Number?)?.toInt() ?: 0)

    fun d(attempt: Int, backoff: Any?): Int = 0

    /** Sends the request; a failed connection is retryable. */
    fun c(request: g_2, runtime: Map<String, Any?>): HttpResponse {
        val query = request.d.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }
        val connection = URL("${request.a}://${request.e["host"]}${request.c}?$query").openConnection() as HttpURLConnection
        connection.connectTimeout = runtime["connectTimeout"] as Int
        connection.readTimeout = runtime["readTimeout"] as Int
        connection.requestMethod = request.b
        request.e.forEach { (k, v) -> if (k != "host") connection.setRequestProperty(k, v.toString()) }
        return try {
            request.f?.let { body -> connection.doOutput = true; connection.outputStream.use { body.copyTo(it) } }
            HttpResponse().apply { body = connection.inputStream; message = connection.responseMessage }
        } catch (e: java.io.IOException) {
            throw i_2(e.message)
        }
    }
}

object e_2 {
    /** Fills the model from the map's fields of the same JSON names. */
    fun <T : Any> j(map: Map<*, *>, model: T): T = com.google.gson.Gson().let { it.fromJson(it.toJson(map), model.javaClass) }
}
