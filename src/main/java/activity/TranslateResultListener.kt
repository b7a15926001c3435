/*
 * Handles the source-side controls on the translate screen by action code: 0 stops or starts
 * playback of the source text, 1 copies the translated text to the clipboard, and any other value
 * hides loading and toasts the given message.
 */
package activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import app.coroutine.apiSynthesisCoroutine
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.TranslateActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.vm.TranslateVM
import kotlinx.coroutines.launch

class TranslateResultListener(val activity: TranslateActivity, val action: Int) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                val imageView: AppCompatImageView = it as AppCompatImageView
                // Mirrors the translated-side audio toggle, but sets topPlaying true and uses the
                // source URL, text and language with the from label.
                if (imageView.drawable is AnimationDrawable) {
                    (imageView.drawable as AnimationDrawable).stop()
                    activity.mediaPlayer!!.stop()
                    imageView.setImageResource(R.drawable.ic_media_start)
                } else {
                    activity.topPlaying.set(true)
                    if (activity.model.speechSynthesisFromUrl != null) {
                        activity.playAudio(activity.model.speechSynthesisFromUrl!!)
                    } else {
                        activity.showLoading()
                        var viewModel: TranslateVM = activity.viewModel
                        viewModel.viewModelScope.launch {
                            // The first argument is true only when the source language code is ug;
                            // e.g. transFrom en gives false.
                            apiSynthesisCoroutine(
                                activity.model.transFrom == "ug",
                                activity.model.transCont,
                                viewModel,
                                activity.model.id,
                                "from",
                            )
                        }
                    }
                }
            }
            1 -> {
                val imageView: AppCompatImageView = it as AppCompatImageView
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies transRes, the translated text, under the label text, replacing the
                // current primary clip.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", activity.model.transRes))
                SimpleToast(activity, "已复制！")
            }
            else -> {
                // Hides loading before showing the message passed in.
                activity.hideLoading()
                val message: String? = it as String?
                SimpleToast(activity, message)
            }
        }
    }
}
