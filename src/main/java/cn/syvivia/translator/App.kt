package cn.syvivia.translator

import android.os.Build
import app.di.AppGlobals
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.bytedance.sdk.open.douyin.a_2
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.runBlocking
import w.b
import w.g_2
import x.p_2
import x.r_2

@HiltAndroidApp
class App :Hilt_App(){

    var token:String = ""

    override fun onCreate() {
        super.onCreate()
        AppGlobals.app = this
        // The token is fetched only while empty.
        if(token == ""){
            var result = ""
            // This blocks the main thread until the token arrives, so startup waits on it.
            runBlocking { result = getToken(this@App) }
            token = result
        }
        val builder = g_2.a_2(this)
        val registry = b.a_2()
        // The component added depends on API level 28; it must be added before the registry is
        // built.
        registry.e.add(if (Build.VERSION.SDK_INT >= 28) r_2.a_2() else p_2.a_2())
        builder.c = registry.c()
        val loader = builder.a()
        // Takes the class lock so other threads that lock it see the new loader.
        synchronized(w.a_2::class.java) {
            w.a_2.b = loader
        }
        val douYinOpenConfig = DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY")

        a_2.init(douYinOpenConfig)

        a_2.setDebuggable(false)

    }

}
