/*
 * Renders a PinyinTextView from the ActivityExplainWordBinding layout and records every drawText
 * call through a Canvas subclass. The order and position of those calls show each pinyin drawn
 * above and left-aligned with its character, with pairs running left to right. Setting mode to 2
 * must leave only the characters and measure a shorter view. drawnTexts measures, lays out and
 * draws afresh each time, so measuredHeight reflects the current mode.
 */
package cn.syvivia.translator.view

import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import androidx.appcompat.view.ContextThemeWrapper
import cn.syvivia.translator.R
import cn.syvivia.translator.databinding.ActivityExplainWordBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinyinTextViewTest {
    /**
     * One captured drawText call: its text and the x and y it was drawn at.
     */
    private class Drawn(val text: String, val x: Float, val y: Float)

    /**
     * Width is exactly 1000 and height unspecified, so the view picks its own height. Only the
     * String overload of drawText is captured; nothing is painted to a bitmap.
     */
    private fun drawnTexts(view: PinyinTextView): List<Drawn> {
        view.measure(
            MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val drawn = mutableListOf<Drawn>()
        view.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn += Drawn(text, x, y)
            }
        })
        return drawn
    }

    @Test
    fun drawsEachCharacterUnderItsPinyinAndHidesThePinyinInMode2() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        )
        // The theme wrapper lets AppTheme attributes used by the layout resolve.
        val view = ActivityExplainWordBinding.inflate(inflater).tvCn
        view.setPinyinWords(listOf("你" to "nǐ", "好" to "hǎo"))

        val shown = drawnTexts(view)
        assertEquals(listOf("nǐ", "你", "hǎo", "好"), shown.map { it.text })
        // Groups the calls into pinyin and character pairs; each pinyin must share its character's
        // x within 0.01 and sit above it.
        for ((pinyin, char) in shown.chunked(2).map { it[0] to it[1] }) {
            assertEquals(char.x, pinyin.x, 0.01F)
            assertTrue(pinyin.y < char.y)
        }
        assertTrue(shown[0].x < shown[2].x)
        val withPinyinHeight = view.measuredHeight

        view.mode = 2
        // drawnTexts measures again, so the height read next reflects mode 2.
        assertEquals(listOf("你", "好"), drawnTexts(view).map { it.text })
        assertTrue(view.measuredHeight < withPinyinHeight)
    }
}
