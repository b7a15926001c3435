/*
 * Draws a spinner of lineCount short spokes around the view centre, with colours that shift on
 * each tick of a Runnable that reposts itself. Attaching to a window starts the 80ms tick and
 * detaching removes it. Each tick increments time and requests a redraw. onSizeChanged derives the
 * spoke geometry from the measured size, so before the first layout all spokes sit at the origin
 * with zero length.
 */
package cn.syvivia.translator.view

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

@SuppressLint("DrawAllocation")
class LoadingView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    var time = 0
    var centerX = 0.0F
    var centerY = 0.0F
    var startX = 0.0F
    var endX = 0.0F
    private var halfWidth = 0.0F
    private var startOffset = 0.0F
    var lineCount = 10
    /**
     * Computed once from the initial lineCount; assigning lineCount later leaves it at 36 degrees.
     */
    var avgAngle = 360.0F / lineCount
    private var strokeWidth = 2.0F

    private inner class Ticker : Runnable {
        override fun run() {
            time++
            postInvalidate(0, 0, measuredWidth, measuredHeight)
            // Reposts itself, so the loop runs until removeCallbacks stops it.
            postDelayed(this, 80L)
        }
    }

    private val evaluator = ArgbEvaluator()

    private val startColor = Color.parseColor("#28CE8F")
    private val endColor = Color.parseColor("#55ff7f")

    private val ticker = Ticker()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a reattach from queueing a second ticker alongside the first.
        removeCallbacks(ticker)
        postDelayed(ticker, 80L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(ticker)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in lineCount - 1 downTo 0) {
            // abs keeps the remainder non-negative should time wrap past Int.MAX_VALUE.
            val step = abs((time + i).toDouble())
            // The fraction runs from 1/lineCount to 1. With 10 lines, time 3 and i 9 give (12 % 10
            // + 1) / 10 = 0.3. As time grows, each spoke steps through the colours.
            paint.color = evaluator.evaluate(1.0F * ((step % lineCount).toInt() + 1) / lineCount,
            startColor, endColor) as Int
            canvas.drawLine(startX, centerY, endX, centerY, paint)
            // Circles at both ends give the line rounded caps.
            canvas.drawCircle(startX, centerY, strokeWidth / 2.0F, paint)
            canvas.drawCircle(endX, centerY, strokeWidth / 2.0F, paint)
            // With 10 lines, ten rotations of 36 degrees make a full turn and leave the canvas
            // where it began.
            canvas.rotate(avgAngle, centerX, centerY)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        halfWidth = (measuredWidth / 2).toFloat()
        startOffset = halfWidth / 2.5F
        centerX = (measuredWidth / 2).toFloat()
        centerY = (measuredHeight / 2).toFloat()
        strokeWidth = (2.0F * context.resources.displayMetrics.density + 0.5).toFloat()
        paint.strokeWidth = strokeWidth
        // For a width of 200: halfWidth is 100, startOffset 40, startX 140 from a centre of 100,
        // and endX about 173.3.
        startX = centerX + startOffset
        endX = startX + halfWidth / 3.0F
    }

    init {
        // The same 2dp-to-pixel conversion that onSizeChanged repeats once the view has a size.
        strokeWidth = (strokeWidth * context!!.resources.displayMetrics.density + 0.5).toFloat()
        paint.strokeWidth = strokeWidth
    }
}
