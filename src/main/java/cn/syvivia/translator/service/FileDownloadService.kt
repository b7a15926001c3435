/*
 * Downloads one fixed archive into the app files directory and hands the saved file to
 * BackgroundWork. onStartCommand builds the client and enqueues the request. DownloadCallback then
 * streams the body to disk on OkHttp's thread and logs each new whole percent. The companion flag
 * running is set when a download starts, cleared when the callback finishes or fails, and checked
 * first so a second start is ignored meanwhile.
 */
package cn.syvivia.translator.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import activity.BackgroundWork
import app.common.TaggedHolder
import app.network.AppConfig
import app.network.routeToBackendSetting
import app.log.LogHub
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class FileDownloadService:Service() {

    var progress = 0
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int):Int {
        // A download already under way is not started again.
        if (running) return START_NOT_STICKY
        running = true
        // The pool keeps up to 20 idle connections for 2 minutes.
        val okHttpClient = OkHttpClient.Builder()
            .connectionPool(ConnectionPool(20, 2, TimeUnit.MINUTES))
            .routeToBackendSetting()
            .build()

        val url = "https://x.example/source/hmsans.tar.xz"

        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        val downloadedBytes = Ref.IntRef()
        val call = okHttpClient.newCall(request)

        // enqueue runs the call on OkHttp's threads, so this method returns at once while the
        // download goes on.
        call.enqueue(DownloadCallback(downloadedBytes, this))

        return START_NOT_STICKY
    }

    class DownloadCallback(private val downloadedBytes: Ref.IntRef, private val fileDownloadService: FileDownloadService) : Callback {
        override fun onResponse(call: Call, response: Response) {
            LogHub.log("文件下载请求开始!")

            val body = response.body
            // An error reply is not saved, so it can't stand in for the archive on the next try.
            if (response.isSuccessful && body != null) {
                val filesDir = AppConfig.filesDir
                val dir = filesDir.path
                val constant = "https://x.example/source/hmsans.tar.xz"
                val fileName:String = constant.lastIndexOf("/").let {
                    if (it != -1) {
                        // The end index 38 equals this constant's length, so the name is the text
                        // after the last slash: the slash is at 24, giving characters 25 to 37,
                        // "hmsans.tar.xz". The index must change with the constant.
                        constant.substring(1+it, 38)
                    } else {
                        constant
                    }
                }

                val file = File(dir, fileName)

                // createNewFile returns false when the name already exists, and then the existing
                // file is handed on without downloading.
                if (file.createNewFile()) {
                    try {
                        val inputStream = body.byteStream()
                        val bytes = ByteArray(500)
                        val fos = FileOutputStream(file)
                        // contentLength is the declared body size, and progress is the share read
                        // of it. For example, 250 of 1000 bytes gives 25.
                        val length = body.contentLength().toFloat()
                        while (true) {
                            val read = inputStream.read(bytes)
                            if (read != -1) {
                                fos.write(bytes, 0, read)
                                downloadedBytes.element += read
                                val percent = floor((downloadedBytes.element.toFloat() / length * 100)).toInt()
                                if (fileDownloadService.progress != percent) {
                                    LogHub.log("字体文件下载进度:${percent}")
                                    fileDownloadService.progress = percent
                                }
                                fos.flush()
                            } else {
                                inputStream.close()
                                fos.close()
                                break
                            }
                        }
                        LogHub.log("文件下载完成！")
                    } catch (e: IOException) {
                        // A cut-off download is removed, so the next try downloads it again.
                        file.delete()
                        response.close()
                        // onFailure logs and clears running, so this path also ends the download.
                        return onFailure(call, e)
                    }
                } else {
                    LogHub.log("文件存在！")
                }

                (TaggedHolder(0).value as ExecutorService).submit(BackgroundWork(file, 9)).get()
            }
            // The handoff above uses get(), which blocks this callback thread until BackgroundWork
            // finishes, so running stays true until then. Closing here releases the response on
            // success and on an error reply alike.
            response.close()
            running = false
        }

        override fun onFailure(call: Call, e: IOException) {
            LogHub.log("文件下载请求失败！$e")
            running = false
        }
    }

    companion object {
        @Volatile var running = false
    }
}
