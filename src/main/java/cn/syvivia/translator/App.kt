/*
 * Application startup: it stores itself in AppGlobals, reads the saved token once, installs a Coil
 * image loader that can decode animated images, and initialises the DouYin open SDK.
 * AppGlobals.app is assigned before the token is read.
 */
package cn.syvivia.translator

import android.os.Build
import app.di.AppGlobals
import app.di.WorkWithTokenCoroutine
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import dagger.hilt.android.HiltAndroidApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

/** Reads the saved token through WorkWithTokenCoroutine; "" when none is saved. */
suspend fun getToken(app: App): String = coroutineScope {
    // The ref serves as an out-parameter that WorkWithTokenCoroutine fills in. A null element
    // means no token and becomes "".
    val tokenRef = Ref.ObjectRef<String?>()
    WorkWithTokenCoroutine(tokenRef, app).invoke(this)
    tokenRef.element ?: ""
}

@HiltAndroidApp
class App :Hilt_App(){

    var token:String = ""

    override fun onCreate() {
        super.onCreate()
        AppGlobals.app = this
        if(token == ""){
            var result = ""
            // runBlocking holds onCreate until the read finishes, so token is set before the rest
            // of this method runs.
            runBlocking { result = cn.syvivia.translator.getToken(this@App) }
            token = result
        }
        val builder = ImageLoader.Builder(this)
        val registry = ComponentRegistry.Builder()
        // API 28 and above decode through ImageDecoder. Lower levels fall back to GifDecoder, so
        // SDK 27 gets the GIF factory.
        registry.add(if (Build.VERSION.SDK_INT >= 28) ImageDecoderDecoder.Factory() else GifDecoder.Factory())
        builder.components(registry.build())
        val loader = builder.build()
        Coil.setImageLoader(loader)
        val douYinOpenConfig = DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY")

        DouYinOpenApiFactory.init(douYinOpenConfig)

        DouYinOpenApiFactory.setDebuggable(false)

    }

}
