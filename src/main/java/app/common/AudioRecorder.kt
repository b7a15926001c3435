package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.log.LogHub
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AudioRecorder {
    var recorder: AudioRecord? = null
    private var bufferSize = 0
    @Volatile
    var recording = false
    val timestampFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.CHINA)
    private val sampleRate = 16000
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    var filePath = ""
    private var readThread: Thread? = null

    //采样率（单位时间内对声音的采样次数） 采样精度（每次采样取值范围） 声道 采样数据编码格式

    //开始录音, into a new PCM file under the cache dir whose path is left in filePath
    @SuppressLint("MissingPermission")
    fun startRecording(context: Context) {
        LogHub.broadcaster.log("开始录音！")
        //计算最小缓存
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        // Failures are only logged, so callers get no error and must check recording.
        try {
            recorder = AudioRecord(
                MediaRecorder.AudioSource.DEFAULT,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSize
            )
            // recording becomes true only when the recorder initialized; otherwise the read loop
            // below exits at once.
            if (recorder!!.state == AudioRecord.STATE_INITIALIZED) {
                recorder!!.startRecording()
                recording = true
            }

            val file = File(context.cacheDir, "${timestampFormat.format(Date())}.pcm")
            filePath = file.path
            // The loop writes what it reads until stopRecording clears recording.
            val output = FileOutputStream(file)
            readThread = Thread {
                val data = ByteArray(bufferSize)
                output.use {
                    while (recording) {
                        val n = recorder!!.read(data, 0, bufferSize)
                        if (n > 0) it.write(data, 0, n)
                    }
                }
            }
            readThread!!.start()

        }catch (e:Exception){
            LogHub.broadcaster.log("startRecording 错误:$e")
        }

    }

    //停止录音
    fun stopRecording() {
        LogHub.broadcaster.log("停止录音！")
        try {
            if (recorder != null) {
                // The flag is cleared and the read loop waited for before stop and release, so the
                // file is complete when this returns.
                recording = false
                readThread?.join()
                if (recorder!!.state == AudioRecord.STATE_INITIALIZED) {
                    recorder!!.stop()
                }
                recorder!!.release()
            }
        }catch (e:Exception){
            LogHub.broadcaster.log("stopRecording 错误:$e")
        }
    }
}
