/*
 * Shows a source text and its translation, each passed through toPinyinText, in scrollable views
 * with two play buttons and a copy button. initView reads the entity from the intent, fills both
 * views and routes clicks, voice-URL updates and view-model messages to listener objects. It then
 * posts true on the translate_history_changed event bus channel. playAudio shares one lazily
 * created MediaPlayer between both play buttons. topPlaying chooses which button's icon onPrepared
 * animates and onCompletion resets, and onPause stops playback.
 */
package cn.syvivia.translator.activity

import android.graphics.drawable.AnimationDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import text.toPinyinText
import activity.TranslateAudioListener
import activity.TranslateResultListener
import app.common.applyStatusBarMargins
import app.common.observe
import app.common.getStreamMaxVolume
import app.common.getStreamVolume
import app.common.setStreamVolume
import app.log.LogHub
import app.ui.setDebouncedClickListener
import statusbar.StatusBarHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import cn.syvivia.translator.R
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.databinding.ActivityTranslateBinding
import cn.syvivia.translator.model.ImageTranslateEntity
import cn.syvivia.translator.vm.TranslateVM
import java.util.concurrent.atomic.AtomicBoolean

class TranslateActivity : Hilt_TranslateActivity<ActivityTranslateBinding>(),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener {


    val viewModel: TranslateVM by viewModels()

    override fun createBinding(savedInstanceState: Bundle?): ActivityTranslateBinding =
        ActivityTranslateBinding.inflate(layoutInflater)

    lateinit var model: ImageTranslateEntity

    override fun initView() {
        StatusBarHelper.of(this).run {
            setTransparent()
            setDarkIcons()
        }
        applyStatusBarMargins(binding.tvTitle)
        // The entity's class loader is set on the extras before the parcelable is read so that the
        // entity can be unmarshalled; the !! below throws if the extra is missing.
        intent.setExtrasClassLoader(ImageTranslateEntity::class.java.classLoader)
        model = IntentCompat.getParcelableExtra(
            intent,
            "translate_model",
            ImageTranslateEntity::class.java
        )!!
        // Seven leading spaces indent the first line of the source text.
        binding.tvOrigin.text = "       ${model.transCont.toPinyinText()}"
        binding.tvTranslate.text = model.transRes.toPinyinText()
        binding.ivBack.setDebouncedClickListener(TranslateAudioListener(this, 0))
        // A scrolling movement method lets text taller than the view be scrolled inside it.
        binding.tvTranslate.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvOrigin.movementMethod = ScrollingMovementMethod.getInstance()
        binding.ivTopPlay.setDebouncedClickListener(TranslateResultListener(this, 0))
        binding.ivPlay.setDebouncedClickListener(TranslateAudioListener(this, 1))
        binding.ivCopy.setDebouncedClickListener(TranslateResultListener(this, 1))

        viewModel.voiceUrl.observe(this, TranslateAudioListener(this, 2))
        viewModel.msg.observe(this, TranslateResultListener(this, 2))
        // Posted on every run of initView, so each opening of this screen signals a history
        // change.
        LiveEventBus.get<Boolean>("translate_history_changed").post(true)
    }

    var mediaPlayer: MediaPlayer? = null
    /**
     * Read by the player callbacks to choose the top button's icon when true and the bottom one's
     * when false.
     */
    val topPlaying: AtomicBoolean = AtomicBoolean(false)

    fun playAudio(url: String) {
        val audioManager = getSystemService(AudioManager::class.java)
        val currentMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        LogHub.log("音量大小：${currentMusicVolume}")
        // A muted music stream is raised to a third of its maximum, rounded down; a maximum of 15
        // gives 5.
        if (currentMusicVolume == 0) {
            SimpleToast(this, "音量为0,已自动调整音量！")
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3,
                0
            )
        }
        // Listeners are attached once, at creation, and serve every later clip from either button.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            mediaPlayer!!.setAudioAttributes(audioAttributes)
            mediaPlayer!!.setOnPreparedListener(this)
            mediaPlayer!!.setOnCompletionListener(this)
        }
        // A player that played before is back to idle before it takes the next source.
        mediaPlayer!!.reset()
        mediaPlayer!!.setDataSource(url)
        mediaPlayer!!.prepareAsync()
    }

    /**
     * Resets whichever button topPlaying names now, so the flag must still hold the value it had
     * when the clip started.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        if (topPlaying.get()) {
            binding.ivTopPlay.setImageResource(R.drawable.ic_media_start)
        } else {
            binding.ivPlay.setImageResource(R.drawable.ic_media_start)
        }
    }

    /**
     * Stops playback when the screen leaves the foreground; the next playAudio resets the player
     * before giving it a new source.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
    }


    /**
     * The playing resource must be an animation list for the cast to succeed, and it animates only
     * after the explicit start.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        mediaPlayer!!.start()
        if (topPlaying.get()) {
            binding.ivTopPlay.setImageResource(R.drawable.anim_audio_playing_green)
            (binding.ivTopPlay.drawable as AnimationDrawable).start()
        } else {
            binding.ivPlay.setImageResource(R.drawable.anim_audio_playing_green)
            (binding.ivPlay.drawable as AnimationDrawable).start()
        }
    }

}
