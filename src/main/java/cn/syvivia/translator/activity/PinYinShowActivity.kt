/*
 * Shows a translation-history entry as text annotated with pinyin, and plays its audio. initView
 * reads the entry from the launching intent and picks the source text when the entry came from
 * "cn", or the translated result otherwise. It builds a list of characters and their readings with
 * pinyin4j and hands it to the pinyin view. Clicks and view-model updates go to action objects
 * built with this activity. playAudio lazily creates one MediaPlayer that this activity listens
 * to, so each request runs reset, set source and async prepare; onPrepared then starts playback
 * and onCompletion restores the play icon.
 */
package cn.syvivia.translator.activity

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import text.toPinyinText
import activity.HistoryItemAction
import activity.MultiActionDispatcher
import activity.PinYinCopyAction
import activity.PinYinShowAction
import app.common.applyStatusBarMargins
import app.common.getStreamMaxVolume
import app.common.getStreamVolume
import app.common.setStreamVolume
import app.log.LogHub
import app.ui.setDebouncedClickListener
import statusbar.StatusBarHelper
import cn.syvivia.translator.R
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.databinding.ActivityPinYinShowBinding
import cn.syvivia.translator.model.TransHistoryEntity
import cn.syvivia.translator.vm.PinYinShowVM
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

class PinYinShowActivity : Hilt_PinYinShowActivity<ActivityPinYinShowBinding>(),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener {

    /**
     * Null until the first playAudio, then reused for every later clip.
     */
    var mediaPlayer: MediaPlayer? = null

    override fun createBinding(savedInstanceState: Bundle?): ActivityPinYinShowBinding =
        ActivityPinYinShowBinding.inflate(layoutInflater)

    val viewModel: PinYinShowVM by viewModels()

    override fun initView() {
        StatusBarHelper.of(this).run {
            setTransparent()
            setDarkIcons()
        }
        applyStatusBarMargins(binding.ivBack)

        binding.ivBack.setDebouncedClickListener(PinYinShowAction(this, 0))
        // The launching intent must carry this extra; the !! throws if it is absent.
        val pinYinBean: TransHistoryEntity = IntentCompat.getParcelableExtra(
            intent,
            "pin_yin_bean",
            TransHistoryEntity::class.java
        )!!

        // For Chinese input the pinyin belongs to the source text; for any other source language
        // the translated result is annotated instead.
        if (pinYinBean.transFrom == "cn") {
            binding.tvPinyin.text = pinYinBean.transCont.toPinyinText()
            // Splitting on single spaces, "a b c" gives three pieces and shows the enlarge icon,
            // while "a b" gives two and leaves the icon as laid out; this code only ever switches
            // it on.
            if (pinYinBean.transCont.split(" ").size > 2) {
                binding.ivEnlarge.isVisible = true
            }
        } else {
            if (pinYinBean.transRes.split(" ").size > 2) {
                binding.ivEnlarge.isVisible = true
            }
            binding.tvPinyin.text = pinYinBean.transRes.toPinyinText()
        }
        binding.ivCopy.setDebouncedClickListener(PinYinCopyAction(this, 0))
        binding.ivPlay.setDebouncedClickListener(
            MultiActionDispatcher(
                1,
                this,
                pinYinBean
            )
        )
        // One pair per kept character, in text order: the character and its first pinyin reading.
        val pinyinList = mutableListOf<Pair<String, String>>()
        if (pinYinBean.transFrom == "cn") {
            pinYinBean.transCont.forEach {
                // runCatching skips any character whose lookup throws, including one that yields
                // no array at all; an empty array still adds the character with an empty reading.
                runCatching {
                    // A character with several readings keeps only the first, whatever the
                    // surrounding words.
                    val firstPinyin =
                        PinyinHelper.toHanyuPinyinStringArray(it, pinyinFormat).getOrNull(0)
                    pinyinList.add(Pair(it.toString(), firstPinyin.orEmpty()))
                }
            }
        } else {
            pinYinBean.transRes.forEach {
                runCatching {
                    val firstPinyin =
                        PinyinHelper.toHanyuPinyinStringArray(it, pinyinFormat).getOrNull(0)
                    pinyinList.add(Pair(it.toString(), firstPinyin.orEmpty()))
                }
            }
        }
        binding.tvPinyin.setPinyinWords(pinyinList)

        binding.ivFontSize.setDebouncedClickListener(PinYinCopyAction(this, 1))
        binding.ivShowHidePinyin.setDebouncedClickListener(PinYinShowAction(this, 1))
        viewModel.state.value.observe(this) { HistoryItemAction(this, pinYinBean, 0)(it) }
        viewModel.msg.observe(this) { PinYinShowAction(this, 2)(it) }
        binding.ivEnlarge.setDebouncedClickListener(HistoryItemAction(this, pinYinBean, 1))
    }

    var fontSize = 18f
    /**
     * Readings carry tone marks, are lowercase and use the ü character itself rather than a
     * substitute letter.
     */
    private val pinyinFormat = HanyuPinyinOutputFormat().apply {
        toneType = HanyuPinyinToneType.WITH_TONE_MARK
        caseType = HanyuPinyinCaseType.LOWERCASE
        vCharType = HanyuPinyinVCharType.WITH_U_UNICODE
    }

    fun playAudio(url: String) {
        val audioManager = getSystemService(AudioManager::class.java)
        val currentMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        LogHub.log("音量大小：${currentMusicVolume}")
        // A muted music stream is raised to a third of its maximum, rounded down by integer
        // division; a maximum of 15 gives 5.
        if (currentMusicVolume == 0) {
            SimpleToast(this, "音量为0,已自动调整音量！")
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3,
                0
            )
        }
        // Listeners are attached once, at creation, so this activity gets prepare and completion
        // events for every later clip.
        if (mediaPlayer == null) {
            mediaPlayer =
                MediaPlayer()
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            mediaPlayer!!.setAudioAttributes(audioAttributes)
            mediaPlayer!!.setOnPreparedListener(this)
            mediaPlayer!!.setOnCompletionListener(this)
        }
        // reset returns a used player to idle, where a new data source may be set; prepareAsync
        // returns at once and playback begins in onPrepared.
        mediaPlayer!!.reset()
        mediaPlayer!!.setDataSource(url)
        mediaPlayer!!.prepareAsync()
    }

    /**
     * Restores the static play icon once a clip ends.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        binding.ivPlay.setImageResource(R.drawable.ic_media_start)
    }

    /**
     * Playback starts only here, after async preparation finishes, and the play icon is swapped
     * for the playing animation drawable.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        mediaPlayer!!.start()
        binding.ivPlay.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.anim_audio_playing_green
            )
        )
    }

}
