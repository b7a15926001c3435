package cn.syvivia.translator.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Lucky-draw wheel of itemCount sectors. A spin turns the wheel by speed degrees a frame and slows
 * it by one degree a frame, so a start speed n travels n(n+1)/2 degrees; the listener hears each
 * speed, and 0 once the wheel has stopped.
 */
class LuckSpanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSpanRollListener {
        fun onSpanRoll(speed: Double)
    }

    val itemCount = 8
    var speed = 0.0

    /** Setting it to false starts the wheel turning at the current speed. */
    var stopped = true
        set(value) {
            field = value
            mainHandler.removeCallbacks(frame)
            if (!value) mainHandler.post(frame)
        }

    private var angle = 0.0
    private var listener: OnSpanRollListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val colors = intArrayOf(Color.parseColor("#FFC107"), Color.parseColor("#FF7043"))
    private val pointer = Path()

    private val frame = object : Runnable {
        override fun run() {
            angle = (angle + speed) % 360
            speed = maxOf(speed - 1, 0.0)
            listener?.onSpanRoll(speed)
            invalidate()
            if (speed == 0.0) stopped = true else mainHandler.postDelayed(this, 16)
        }
    }

    fun setOnSpanRollListener(listener: OnSpanRollListener) {
        this.listener = listener
    }

    /** Spins three turns plus a random angle. */
    fun startSpan() {
        val distance = 360 * 3 + Math.random() * 360
        speed = (sqrt(8 * distance + 1) - 1) / 2
        stopped = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) / 2F
        val cx = width / 2F
        val cy = height / 2F
        val sweep = 360F / itemCount
        for (i in 0 until itemCount) {
            paint.color = colors[i % colors.size]
            canvas.drawArc(
                cx - radius, cy - radius, cx + radius, cy + radius,
                (angle + i * sweep).toFloat(), sweep, true, paint
            )
        }
        // A fixed pointer at the top marks the winning sector.
        paint.color = Color.RED
        pointer.reset()
        pointer.moveTo(cx - radius / 10, cy - radius)
        pointer.lineTo(cx + radius / 10, cy - radius)
        pointer.lineTo(cx, cy - radius * 0.8F)
        pointer.close()
        canvas.drawPath(pointer, paint)
    }
}
