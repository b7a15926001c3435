/*
 * Runs a recording countdown of up to 60 seconds. Each second it decrements the shared counter,
 * logs the elapsed time and updates the progress ring on the main thread. It then stops the
 * recorder and restores the idle label for the selected language. The counter is a mutable Ref, so
 * the caller sees each decrement.
 */
package app.callback

import android.view.View
import app.log.LogHub
import cn.syvivia.translator.view.CirclePgBar
import cn.syvivia.translator.R
import cn.syvivia.translator.fragment.TranslateFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun startCounter(fragment: TranslateFragment, counter: Ref.LongRef) {
    coroutineScope {
        // Counts down the recording for at most 60 seconds
        for (i in 0 until 60) {
            delay(1000)
            // The elapsed time assumes the counter started at 60; e.g. 59 remaining logs 1.
            val remaining = --counter.element
            LogHub.broadcaster.log("录音时间：${60 - remaining}")
            withContext(Dispatchers.Main) {
                fragment.binding.pgc.setProgress(counter.element.toInt())
                fragment.binding.tvPressSpeak.text = fragment.getString(R.string.is_recording)
            }
        }

        // This is reached only if the loop finishes, because cancelling during delay skips both
        // stopping the recorder and resetting the UI.
        fragment.recorder.stopRecording()

        withContext(Dispatchers.Main) {
            fragment.binding.flProgress.visibility = View.GONE
            // isCn chooses which of the two press-to-speak labels is restored.
            if (fragment.binding.civChangeLanguage.isCn) {
                fragment.binding.tvPressSpeak.text = fragment.getString(R.string.press_to_speak_cn)
            } else {
                fragment.binding.tvPressSpeak.text = fragment.getString(R.string.press_to_speak_ug)
            }
        }
    }

}

private fun CirclePgBar.setProgress(progress: Int) {
    this.progress = progress
}
