/*
 * One function class serves three callbacks chosen by type, each casting its two constructor
 * arguments and the call argument to what that branch expects, so a mismatch throws
 * ClassCastException. Type 0 spins LuckGameActivity's wheel and spends one try from a shared
 * counter. Type 1 toggles pinyin audio for a history item, requesting speech synthesis when no URL
 * is stored yet. Any other type hands captured photo bytes to a PhotoCallback on the main thread.
 */
package activity

import android.graphics.drawable.AnimationDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import app.coroutine.SynthesisJob
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.LuckGameActivity
import cn.syvivia.translator.activity.PinYinShowActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.model.TransHistoryEntity
import com.camerakit.CameraPreview
import com.github.garvito.view.ShapeableTextView
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt
import kotlinx.coroutines.launch

class MultiActionDispatcher(val type: Int, val firstArg: Any, val secondArg: Any) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val rest = firstArg as Ref.IntRef
                val activity = secondArg as LuckGameActivity
                val button = p1 as ShapeableTextView
                // rest is a Ref.IntRef shared with its creator, so the decrement below is seen by
                // every holder; at 0 only the toast shows and the button stays enabled.
                if (rest.element == 0) {
                    SimpleToast(activity, "近日次数已用尽,明日再来！")
                } else {
                    button.isEnabled = false
                    --rest.element
                    activity.binding.tvLuckRemain.text =
                        activity.getString(R.string.luck_left_holder, rest.element)
                    val view = activity.binding.lcv
                    // With 8 items: initAngle = 45 and startAngle = 180 + 45 = 225, since
                    // subtracting -1 × initAngle adds it.
                    val initAngle = 360f / view.itemCount
                    val startAngle = 180f - -1 * initAngle
                    // (sqrt(8s + 1) - 1) / 2 is the n for which n(n+1)/2 = s. For s = 225 + 1080 =
                    // 1305 this gives (sqrt(10441) - 1) / 2 ≈ 50.59, and for s = 1350 the max
                    // below gives ≈ 51.46.
                    val minRota: Float = ((sqrt(((startAngle + 360 * 3) * 8 + 1).toDouble()) - 1) / 2).toFloat()
                    val maxRota = ((sqrt((8 * (initAngle + startAngle + 360 * 3) + 1).toDouble()) - 1) / 2).toFloat()
                    // Math.random() lies in [0, 1), so speed falls in [minRota, maxRota).
                    view.speed = Math.random() * (maxRota - minRota) + minRota
                    view.stopped = false
                    Thread(BackgroundWork(activity, 7)).start()
                }
            }
            1 -> {
                val activity = firstArg as PinYinShowActivity
                val item = secondArg as TransHistoryEntity
                val icon = p1 as AppCompatImageView
                // An AnimationDrawable on the icon marks playback in progress: the animation and
                // player are stopped and the start icon is restored; mediaPlayer!! throws if no
                // player is set.
                if (icon.drawable is AnimationDrawable) {
                    (icon.drawable as AnimationDrawable).stop()
                    activity.mediaPlayer!!.stop()
                    icon.setImageResource(R.drawable.ic_media_start)
                } else {
                    // For a "cn" source, transCont is used with "from"; otherwise transRes is used
                    // with "to". Synthesis is requested only when no URL is stored yet.
                    if (item.transFrom == "cn") {
                        if (item.speechSynthesisFromUrl == null) {
                            activity.showLoading()
                            val viewModel = activity.viewModel
                            val id = item.id
                            val text = item.transCont!!
                            viewModel.viewModelScope.launch {
                                SynthesisJob(false, text, viewModel, id, "from").run()
                            }
                        } else {
                            activity.playAudio(item.speechSynthesisFromUrl!!)
                        }
                    } else {
                        if (item.speechSynthesisToUrl == null) {
                            activity.showLoading()
                            val viewModel = activity.viewModel
                            val id = item.id
                            val text = item.transRes!!
                            viewModel.viewModelScope.launch {
                                SynthesisJob(false, text, viewModel, id, "to").run()
                            }
                        } else {
                            activity.playAudio(item.speechSynthesisToUrl!!)
                        }
                    }
                }
            }
            else -> {
                val cameraView = firstArg as CameraPreview
                val callback = secondArg as CameraPreview.PhotoCallback
                val bytes = p1 as ByteArray
                // Posting to the main looper makes onCapture run on the main thread, whatever
                // thread delivered the bytes.
                android.os.Handler(android.os.Looper.getMainLooper()).post { callback.onCapture(bytes) }
            }
        }
        return Unit
    }
}
