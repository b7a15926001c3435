package app.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * With the system property translator.backend set (e.g. http://127.0.0.1:8080), each request goes
 * to that address, its Host header keeping the name of the host it was meant for; unset, the
 * given URLs stand. Add it after the other interceptors, so they still see the given URL.
 */
fun OkHttpClient.Builder.routeToBackendSetting(): OkHttpClient.Builder = addInterceptor { chain ->
    val request = chain.request()
    val backend = System.getProperty("translator.backend")?.toHttpUrlOrNull()
    if (backend == null) {
        chain.proceed(request)
    } else {
        val url = request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
        chain.proceed(request.newBuilder().url(url).header("Host", request.url.host).build())
    }
}
