/*
 * Draws a ring with an arc that starts at the top and covers progress out of max, plus the
 * progress number with the suffix 秒 centred inside. initView sets up the stroke width and paints
 * and reads the starting progress. onMeasure picks the view size and ring radius, and onDraw lays
 * out the arc bounds once per measure before painting. Setting progress or max redraws the view.
 */
package cn.syvivia.translator.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cn.syvivia.translator.R
import kotlin.math.min

class CirclePgBar : View {
	private var viewWidth = 0
	private var viewHeight = 0

	private var radius = 0f
	private var strokeWidth = 0f
	// Evaluated before initView sets strokeWidth, so this stays 0
	private val textOffset: Float = strokeWidth / 2
	private lateinit var ringPaint: Paint
	private lateinit var progressPaint: Paint
	private lateinit var textPaint: Paint

	private val textBounds: Rect = Rect()

	private var arcBounds: RectF? = null

	/**
	 * Both max and progress default to 60, so without attributes the ring starts full.
	 */
	private var maxProgress = 60
	var max: Int
		get() = maxProgress
		set(max) {
			maxProgress = max
			invalidate()
		}
	var progress: Int = maxProgress
		set(progress) {
			field = progress
			invalidate()
		}


	constructor(context: Context) : super(context) {
		initView(context, null)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initView(context, attrs)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		initView(context, attrs)
	}

	private fun initView(context: Context, attrs: AttributeSet?) {
		// 10 dp in pixels plus 0.5, for example 30.5 at density 3.
		strokeWidth = (10f * context.resources.displayMetrics.density + 0.5).toFloat()

		ringPaint = Paint()
		ringPaint.color = Color.WHITE
		ringPaint.isAntiAlias = true
		ringPaint.style = Paint.Style.STROKE
		ringPaint.strokeWidth = strokeWidth

		progressPaint = Paint()
		progressPaint.color = Color.parseColor("#02BEC8")
		progressPaint.isAntiAlias = true
		progressPaint.style = Paint.Style.STROKE
		progressPaint.strokeWidth = strokeWidth

		textPaint = Paint()
		textPaint.color = Color.parseColor("#02BEC8")
		textPaint.isAntiAlias = true
		textPaint.textSize = 80f
		textPaint.textAlign = Paint.Align.CENTER


		// With null attrs the typed array holds no values, so progress falls back to 60.
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePgBar)
		progress = typedArray.getInt(R.styleable.CirclePgBar_android_progress, 60)

		typedArray.recycle()
	}

	override fun onDraw(canvas: Canvas) {
		// The bounds are computed on the first draw after each measure and reuse the size and
		// radius from measuring.
		if (arcBounds == null) {
			arcBounds = RectF()
			// For example, a 300 by 200 view with radius 70 gives diameter 140, left 80 and top
			// 30, which centres the square.
			val diameter = (radius * 2).toInt()
			val left = (viewWidth - diameter) / 2
			val top = (viewHeight - diameter) / 2

			arcBounds!!.set(left.toFloat(), top.toFloat(), (left + diameter).toFloat(), (top + diameter).toFloat())
		}

		// Sweep in degrees, for example progress 15 of 60 gives 90.
		val needDrawRadian = (progress.toFloat() / maxProgress * 360)

		canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, radius, ringPaint)
		// -90 starts the arc at twelve o'clock, and a positive sweep runs clockwise.
		canvas.drawArc(arcBounds!!, -90f, needDrawRadian, false, progressPaint)

		textPaint.getTextBounds(
			progress.toString() + "秒",
			0,
			(progress.toString() + "秒").length,
			textBounds
		)
		// drawText takes a baseline, so adding half the measured text height moves the glyphs down
		// to centre them on the middle.
		canvas.drawText(
			progress.toString() + "秒",
			viewWidth / 2f + textOffset,
			viewHeight / 2f + textBounds.height() / 2f,
			textPaint
		)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		val widthMode = MeasureSpec.getMode(widthMeasureSpec)
		val widthSize = MeasureSpec.getSize(widthMeasureSpec)

		// Without an exact size the view asks for the ring's diameter plus one stroke, using the
		// radius from the previous measure, which is 0 on the first pass.
		if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
			viewWidth = (radius * 2 + strokeWidth).toInt()
		} else {
			viewWidth = widthSize
		}

		val heightMode = MeasureSpec.getMode(heightMeasureSpec)
		val heightSize = MeasureSpec.getSize(heightMeasureSpec)

		if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
			viewHeight = (radius * 2 + strokeWidth).toInt()
		} else {
			viewHeight = heightSize
		}

		setMeasuredDimension(viewWidth, viewHeight)
		// The radius is the shorter side's half minus 10 dp, truncated, which leaves room for the
		// stroke. For example, 300 by 200 at density 3 gives 100 - 30 = 70.
		radius = (min(viewWidth, viewHeight) / 2f) - (context.resources.displayMetrics.density * 10 + 0.5).toInt()
		// A new measure may change the size, so the next draw sizes the arc afresh.
		arcBounds = null
	}
}
