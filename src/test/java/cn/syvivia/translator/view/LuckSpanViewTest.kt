/*
 * Starts a LuckSpanView and lets ten seconds of looper time pass. The listener must have been told
 * a speed on each frame, the speeds must fall strictly, and the wheel must end stopped at speed 0.
 * The view is created without a window, so its frame-by-frame slowdown runs on the main looper
 * alone.
 */
package cn.syvivia.translator.view

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LuckSpanViewTest {
    @Test
    fun startedWheelSlowsFrameByFrameToAStopAndTellsItsListener() {
        val view = LuckSpanView(RuntimeEnvironment.getApplication())
        val speeds = mutableListOf<Double>()
        view.setOnSpanRollListener(object : LuckSpanView.OnSpanRollListener {
            override fun onSpanRoll(speed: Double) {
                speeds += speed
            }
        })

        view.startSpan()
        assertFalse(view.stopped)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertTrue(view.stopped)
        assertEquals(0.0, view.speed, 0.0)
        // At least three turns: n(n+1)/2 >= 1080 degrees takes 46 frames or more.
        assertTrue(speeds.size >= 46)
        // Every consecutive pair must fall strictly, so no frame repeats or raises the speed.
        assertTrue(speeds.zipWithNext().all { (before, after) -> after < before })
        assertEquals(0.0, speeds.last(), 0.0)
    }
}
