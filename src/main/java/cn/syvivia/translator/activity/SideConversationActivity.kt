/*
 * Runs a two-list voice translation screen. Holding either button records for up to 60 seconds
 * with a countdown, and releasing sends the file to the view model for translation. Each result
 * arrives through voiceResult and is appended to both the ug and cn lists. Tapping a row asks the
 * view model to synthesize speech, and synthesisResult hands the file path to playAudio, which
 * drives one shared MediaPlayer and marks the playing row in the adapter the flag names. The touch
 * listeners, startCounter and finishRecording share counterJob, the recorder and the pgc progress
 * value.
 */
package cn.syvivia.translator.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import app.common.AudioRecorder
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.adapter.SideConversationAdapter
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.databinding.ActivitySideConversationBinding
import cn.syvivia.translator.vm.SideConversationVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.LogHub
import statusbar.StatusBarHelper
import statusbar.StatusBarInfo
import java.io.File
import java.util.concurrent.atomic.AtomicReference

@AndroidEntryPoint
class SideConversationActivity : Hilt_SideConversationActivity<ActivitySideConversationBinding>() {
    private val viewModel: SideConversationVM by viewModels()
    /**
     * Created on the first playback in playAudio and reused for every clip after that. It has to
     * be reset before setDataSource is called again, which the completion listener and the row
     * taps do.
     */
    internal var mediaPlayer: MediaPlayer? = null
    /**
     * This may be read from the counter's coroutine, as well as from the touch handlers.
     */
    internal val pendingPlay = AtomicReference(false)
    /**
     * The running countdown. The touch handlers treat an active job as the sign that a recording
     * is in progress.
     */
    internal var counterJob: Job? = null
    /**
     * Parent job of every countdown coroutine, so cancelling it in onDestroy also stops a
     * countdown that is still running.
     */
    private val scope = Job()
    internal val recorder = AudioRecorder()

    internal val ugAdapter = SideConversationAdapter(false)
    internal val cnAdapter = SideConversationAdapter(true)

    override fun createBinding(savedInstanceState: Bundle?) = ActivitySideConversationBinding.inflate(layoutInflater)

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        val statusBarHelper = StatusBarHelper.of(this@SideConversationActivity)
        statusBarHelper.setTransparent()
        statusBarHelper.init()
        val statusBarInfo = StatusBarInfo(this@SideConversationActivity)
        // Push the back button and the main content below the status bar
        val ivBackParams = binding.ivBack.layoutParams as FrameLayout.LayoutParams
        ivBackParams.setMargins(
            binding.ivBack.marginLeft,
            binding.ivBack.marginTop + statusBarInfo.height,
            binding.ivBack.marginRight,
            binding.ivBack.marginBottom
        )
        val clMainParams = binding.clMain.layoutParams as FrameLayout.LayoutParams
        clMainParams.setMargins(
            binding.clMain.marginLeft,
            statusBarInfo.height + binding.clMain.marginTop,
            binding.clMain.marginRight,
            binding.clMain.marginBottom
        )
        binding.rvConversationUg.adapter = ugAdapter
        binding.rvConversationCn.adapter = cnAdapter
        // Toggles playback for a ug row. A clip playing in the cn list is always stopped. A clip
        // playing in this list is stopped and nothing new starts. Only when this list was idle is
        // the tapped row targeted and synthesized. So tapping while this list plays only stops it,
        // while tapping while the cn list plays stops that clip and starts this row.
        ugAdapter.setOnItemChildClickListener { _, _, position ->
            val item = ugAdapter.getItem(position)
            // A tap stops what the player plays, so the next clip starts from an idle player.
            mediaPlayer?.reset()
            if (cnAdapter.playingPosition != -1) cnAdapter.stop()
            if (ugAdapter.playingPosition != -1) ugAdapter.stop()
            else {
                ugAdapter.target(position)
                showLoading()
                // The texts spoken here are the mirror image of cnAdapter's choice. The trailing
                // flag tells playAudio which adapter to stop when playback completes.
                if (item.transTo == "cn") viewModel.apiSynthesis(item.id, "from", item.transCont, true)
                else viewModel.apiSynthesis(item.id, "to", item.transRes, true)
            }
        }
        cnAdapter.setOnItemChildClickListener { _, _, position ->
            val item = cnAdapter.getItem(position)
            // A tap stops what the player plays, so the next clip starts from an idle player.
            mediaPlayer?.reset()
            if (ugAdapter.playingPosition != -1) ugAdapter.stop()
            if (cnAdapter.playingPosition != -1) cnAdapter.stop()
            else {
                cnAdapter.target(position)
                showLoading()
                if (item.transTo == "cn") viewModel.apiSynthesis(item.id, "to", item.transRes, false)
                else viewModel.apiSynthesis(item.id, "from", item.transCont, false)
            }
        }
        // Each translation result goes into both lists, so the two views hold the same entries.
        viewModel.voiceResult.observe(this@SideConversationActivity) {
            hideLoading()
            ugAdapter.addData(it)
            cnAdapter.addData(it)
        }
        binding.ivBack.setDebouncedClickListener { finish() }
        // Both buttons record the same way. They differ only in the pendingPlay value later passed
        // to apiVoiceTranslate: true for flCn, false for flUg.
        binding.flCn.setOnTouchListener(recordTouchListener)
        binding.flUg.setOnTouchListener(conversationTouchListener)
        // The flag paired with the path picks which adapter is marked playing and later stopped.
        viewModel.synthesisResult.observe(this@SideConversationActivity) { (path, ugList) ->
            playAudio(path, ugList)
        }
        viewModel.msg.observe(this@SideConversationActivity) {
            hideLoading()
            SimpleToast(this@SideConversationActivity, it)
        }
        // Flips the ug list upside down and back again; any rotation other than 0 is set back to
        // 0.
        binding.ivSwitch.setDebouncedClickListener {
            binding.rvConversationUg.rotation = if (binding.rvConversationUg.rotation == 0f) 180f else 0f
        }
    }

    internal fun playAudio(filePath: String, ugList: Boolean) {
        val audioManager = this@SideConversationActivity.getSystemService(AudioManager::class.java)!!
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        LogHub.log("音量大小：$currentVolume")
        // A muted music stream is raised to a third of its maximum, for example 5 when the maximum
        // is 15. Flags of 0 show no volume UI.
        if (currentVolume == 0) {
            SimpleToast(this@SideConversationActivity, "音量为0,已自动调整音量！")
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume / 3, 0)
        }
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            val audioAttributes =
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            mediaPlayer!!.setAudioAttributes(audioAttributes)
        }
        // This needs an idle player, which holds on the first use and after each reset.
        mediaPlayer!!.setDataSource(filePath)
        // Loading is hidden and the row is marked playing only once preparation finishes, since
        // prepareAsync returns before the clip is ready.
        mediaPlayer!!.setOnPreparedListener {
            hideLoading()
            mediaPlayer!!.start()
            if (ugList) ugAdapter.play() else cnAdapter.play()
            // Resetting on completion returns the player to idle, so the next setDataSource can
            // succeed.
            mediaPlayer!!.setOnCompletionListener {
                mediaPlayer!!.reset()
                if (ugList) ugAdapter.stop() else cnAdapter.stop()
            }
        }
        mediaPlayer!!.prepareAsync()
    }

    /**
     * The player is stopped, reset and released, then the countdown's parent job is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.apply {
            stop()
            reset()
            release()
        }
        scope.cancel()
    }

    /**
     * Counts down from 60 to 0 once a second, writing the remaining seconds into pgc so the bar
     * shrinks. If the loop runs to its end without being cancelled, the 60-second limit has been
     * reached and the coroutine stops the recorder and finishes the recording itself.
     */
    internal fun startCounter() {
        counterJob = CoroutineScope(Dispatchers.Main + scope).launch {
            var remainingTime = 60L
            val timerDuration = 60
            coroutineScope {
                for (i in 0 until timerDuration) {
                    delay(1000L)
                    remainingTime -= 1
                    // Logs elapsed seconds; for example, a remainingTime of 57 logs 3.
                    LogHub.log("录音时间：${60 - remainingTime}")
                    withContext(Dispatchers.Main) {
                        binding.pgc.progress = remainingTime.toInt()
                    }
                }
                recorder.stopRecording()
                withContext(Dispatchers.Main) {
                    binding.flProgress.visibility = View.GONE
                }
                finishRecording() // 结束录音
            }
        }
    }

    internal fun finishRecording() {
        // Cancelling the countdown here keeps it from finishing the same recording a second time
        // when the button is released.
        counterJob?.cancel(null)
        val voiceFile = File(recorder.filePath)
        // A progress above 59 means no tick has passed since ACTION_DOWN set it to 60, so the
        // press lasted under a second and the file is not sent. After 5 ticks the value reads 55
        // and the file goes to translation. Both branches put the bar back at 60.
        if (binding.pgc.progress > 59) {
            SimpleToast(this@SideConversationActivity, "声音太短，请重试！")
            binding.pgc.progress = 60
        } else {
            binding.pgc.progress = 60
            // This can run on the counter's coroutine when the 60 s limit is reached, so the
            // loading view is posted to the main thread.
            runOnUiThread {
                showLoading()
            }
            // pendingPlay is read at this moment, so it reflects the button whose press started
            // this recording.
            viewModel.apiVoiceTranslate(voiceFile, pendingPlay.get())
        }
    }

    private val recordTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            // Without microphone permission a press only requests it and records nothing. The
            // launcher's callback is empty, so once the permission is granted the user has to
            // press again.
            MotionEvent.ACTION_DOWN -> {
                if (ContextCompat.checkSelfPermission(this@SideConversationActivity, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                } else {
                    pendingPlay.set(true)
                    binding.pgc.max = 60
                    binding.pgc.progress = 60
                    binding.flProgress.visibility = View.VISIBLE
                    recorder.startRecording(this@SideConversationActivity)
                    startCounter()
                }
            }
            // Only a press that started a countdown is finished here. After a permission prompt,
            // counterJob is null or already done, so the release is ignored.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (counterJob?.isActive == true) {
                    recorder.stopRecording()
                    finishRecording()
                    binding.flProgress.visibility = View.GONE
                }
            }
        }
        // Returning true consumes the press, so this view goes on receiving the ACTION_UP or
        // ACTION_CANCEL that ends it.
        true
    }

    /**
     * Same sequence as recordTouchListener, except that it sets pendingPlay to false.
     */
    private val conversationTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (ContextCompat.checkSelfPermission(this@SideConversationActivity, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                } else {
                    pendingPlay.set(false)
                    binding.pgc.max = 60
                    binding.pgc.progress = 60
                    binding.flProgress.visibility = View.VISIBLE
                    recorder.startRecording(this@SideConversationActivity)
                    startCounter()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (counterJob?.isActive == true) {
                    recorder.stopRecording()
                    finishRecording()
                    binding.flProgress.visibility = View.GONE
                }
            }
        }
        true
    }

    /**
     * The result is ignored; a grant only lets the next press start recording.
     */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
}
