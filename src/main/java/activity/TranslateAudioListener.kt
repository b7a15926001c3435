/*
 * Handles the translated-side audio controls of the translate screen by action code: 0 closes the
 * screen, 1 stops or starts playback of the translated text, and any other value takes an audio
 * URL, caches it for the side recorded in topPlaying and plays it.
 */
package activity

import android.graphics.drawable.AnimationDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import app.coroutine.apiSynthesisCoroutine
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.TranslateActivity
import cn.syvivia.translator.vm.TranslateVM
import kotlinx.coroutines.launch

class TranslateAudioListener(val activity: TranslateActivity, val action: Int) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                val imageView: AppCompatImageView = it as AppCompatImageView
                // An AnimationDrawable on the icon marks playback in progress, so this tap stops
                // the player and restores the start icon.
                if (imageView.drawable is AnimationDrawable) {
                    (imageView.drawable as AnimationDrawable).stop()
                    activity.mediaPlayer!!.stop()
                    imageView.setImageResource(R.drawable.ic_media_start)
                } else {
                    // topPlaying false records the translated side as playing; the last case uses
                    // it to choose which URL field to fill.
                    activity.topPlaying.set(false)
                    if (activity.model.speechSynthesisToUrl != null) {
                        activity.playAudio(activity.model.speechSynthesisToUrl!!)
                    } else {
                        activity.showLoading()
                        var viewModel: TranslateVM = activity.viewModel
                        viewModel.viewModelScope.launch {
                            // Without a cached URL, synthesis is requested for transRes, with the
                            // first argument true only for the ug target language.
                            apiSynthesisCoroutine(
                                activity.model.transTo == "ug",
                                activity.model.transRes,
                                viewModel,
                                activity.model.id,
                                "to",
                            )
                        }
                    }
                }
            }
            else -> {
                activity.hideLoading()
                val audioUrl: String? = it as String?
                if (activity.topPlaying.get()) {
                    activity.model.speechSynthesisFromUrl = audioUrl
                } else {
                    activity.model.speechSynthesisToUrl = audioUrl
                }
                activity.playAudio(audioUrl!!)
            }
        }
    }
}
