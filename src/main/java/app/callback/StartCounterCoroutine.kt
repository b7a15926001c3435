/*
 * Runs a sixty-second recording countdown for ConversationFragment. Each second the shared
 * secondsLeft counter drops by one, and the progress bar is set to it on the main thread. After
 * the last tick, recording is stopped and the progress overlay is hidden. StartCounterCoroutine
 * wraps CountdownCoroutine in coroutineScope, so run() suspends until the countdown ends or is
 * cancelled.
 */
package app.callback

import android.view.View
import cn.syvivia.translator.fragment.ConversationFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.log.LogHub

class StartCounterCoroutine(
    private val fragment: ConversationFragment,
    private val secondsLeft: Ref.LongRef
) {
    suspend fun run() {
        coroutineScope {
            CountdownCoroutine(fragment, secondsLeft).run()
        }
    }

    private class CountdownCoroutine(
        private val fragment: ConversationFragment,
        private val secondsLeft: Ref.LongRef
    ) {
        suspend fun run() {
            // The loop always runs 60 ticks, whatever value secondsLeft starts at. Starting at 60,
            // the first tick leaves 59 on the bar and logs 1, and the last tick leaves 0.
            val totalSeconds = 60
            // One tick per second; the progress bar is updated on the main thread
            for (i in 0 until totalSeconds) {
                // If the coroutine is cancelled, delay throws and stopRecording() and the hide step
                // below are never reached.
                delay(1000L)
                secondsLeft.element -= 1L
                LogHub.broadcaster.log("录音时间：${60 - secondsLeft.element}")
                withContext(Dispatchers.Main) {
                    ProgressUpdateCoroutine(fragment, secondsLeft).run()
                }
            }
            // Runs on whatever dispatcher run() was started on, not on Main; only the two UI steps
            // switch context.
            fragment.recordingInfo.stopRecording()
            withContext(Dispatchers.Main) {
                HideProgressCoroutine(fragment).run()
            }
        }

        private class ProgressUpdateCoroutine(
            private val fragment: ConversationFragment,
            private val secondsLeft: Ref.LongRef
        ) {
            fun run() {
                fragment.binding.pgc.progress = secondsLeft.element.toInt()
            }
        }

        private class HideProgressCoroutine(
            private val fragment: ConversationFragment
        ) {
            fun run() {
                fragment.binding.flProgress.visibility = View.GONE
            }
        }
    }
}

/** ConversationFragment's countdown, starting from secondsLeft. */
suspend fun startCounterCoroutine(fragment: ConversationFragment, secondsLeft: Long) =
    StartCounterCoroutine(fragment, Ref.LongRef().also { it.element = secondsLeft }).run()
