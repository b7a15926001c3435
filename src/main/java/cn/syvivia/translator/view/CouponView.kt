/*
 * Draws a coupon card in one onDraw pass. A diagonal gradient fills the whole view, four corner
 * discs notch it, and three text lines show the price, a description and a validity line. Values
 * come from XML through loadAttributes, which every constructor calls, or from the public
 * properties. Those properties are plain fields, so a change shows only at the next draw. The
 * checked flag switches the notch colour and adds an edge outline with thin arcs around each
 * notch. One Paint is shared by every shape, so each step sets the shader, colour, style and text
 * size it needs.
 */
package cn.syvivia.translator.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import cn.syvivia.translator.R

class CouponView : View {
    companion object {
        /**
         * The gradient runs from the top-left corner to the bottom-right one, using the view's
         * width and height at the moment of the call, so it depends on the view already having a
         * size.
         */
        fun createGradient(view: CouponView) = LinearGradient(
            0.0F, 0.0F,
            view.width.toFloat(), view.height.toFloat(),
            Color.RED, Color.parseColor("#b76169"),
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Converts 15dp to pixels with half a pixel added; at density 2 this is 30.5px. The same value
     * sizes the notch discs and the gap left at each end of the outline.
     */
    private val radius = (15.0F * context.resources.displayMetrics.density + 0.5).toFloat()
    /**
     * About 1dp; at density 2 it is 2.5px. The white discs of the checked state are pushed outward
     * by this much, leaving a crescent of the checked colour around each notch.
     */
    private val cornerOffset = (1.0F * context.resources.displayMetrics.density + 0.5).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Built on the first draw and then kept, so the gradient keeps the size the view had at that
     * draw even if the view is later resized.
     */
    private val gradient = lazy { createGradient(this) }

    private val linearGradient: LinearGradient
        get() = gradient.value

    var price = 100.0F
    var descText = "语渡商品优惠券"
    var validText = "有效期：2025年10月1日"
    var checked = false

    constructor(context: Context) : super(context) {
        loadAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadAttributes(context, attrs)
    }

    /**
     * Attributes missing from attrs, or all of them when attrs is null, take the defaults below,
     * so checked then becomes true rather than the field's initial false.
     */
    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        // The font is set before attributes are read and applies to all three text lines.
        paint.typeface = ResourcesCompat.getFont(context, R.font.ug)
        val array = context.obtainStyledAttributes(attrs, R.styleable.CouponView)
        price = array.getFloat(R.styleable.CouponView_cv_price, 100.0F)
        descText = array.getString(R.styleable.CouponView_cv_top_text) ?: "语渡商品优惠券"
        validText = array.getString(R.styleable.CouponView_cv_bottom_text) ?: "有效期：2025年10月1日"
        checked = array.getBoolean(R.styleable.CouponView_cv_selected, true)
        // Returns the TypedArray for reuse; it must not be read after this call.
        array.recycle()
    }

    private val textBounds = Rect(0, 0, 0, 0)

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        paint.shader = linearGradient
        canvas.drawRect(0.0F, 0.0F, width.toFloat(), height.toFloat(), paint)
        // The shader must be cleared after the fill. Otherwise the discs and text would also be
        // painted with the gradient instead of paint.color.
        paint.shader = null
        if (checked) {
            paint.color = Color.parseColor("#0eff00")
        } else {
            paint.color = Color.WHITE
        }
        // Discs centred on the four corners each cover a quarter circle, cutting notches out of
        // the filled rectangle.
        canvas.drawCircle(0.0F, 0.0F, radius, paint)
        canvas.drawCircle(0.0F, height.toFloat(), radius, paint)
        canvas.drawCircle(width.toFloat(), 0.0F, radius, paint)
        canvas.drawCircle(width.toFloat(), height.toFloat(), radius, paint)
        paint.textAlign = Paint.Align.CENTER
        // Text sizes use scaledDensity so they follow the user's font scale; 20sp at a scale of 2
        // gives 40.5px.
        paint.textSize = (20.0F * context.resources.displayMetrics.scaledDensity + 0.5).toFloat()
        paint.getTextBounds("￥$price", 0, "￥$price".length, textBounds)
        // With centre alignment, x is the middle of the text. A baseline at (height + text height)
        // / 2 centres the glyph box vertically: a height of 100 and a bounds height of 30 give a
        // baseline at 65.
        canvas.drawText(
            "￥$price",
            (50.0F * context.resources.displayMetrics.density + 0.5).toFloat(),
            (height + textBounds.height()) / 2.0F,
            paint
        )
        paint.textSize = (16.0F * context.resources.displayMetrics.scaledDensity + 0.5).toFloat()
        paint.getTextBounds(descText, 0, descText.length, textBounds)
        // Raised 15dp above the vertical centre, with the offset truncated to an integer: at
        // density 2.75, 41.75 becomes 41.
        canvas.drawText(
            descText, width / 2.0F + textBounds.width() / 2,
            (height + textBounds.height()) / 2.0F - (context.resources.displayMetrics.density * 15 + 0.5).toInt(),
            paint
        )
        paint.textSize = (14.0F * context.resources.displayMetrics.scaledDensity + 0.5).toFloat()
        paint.getTextBounds(validText, 0, validText.length, textBounds)
        // Mirrors the description line, placed 15dp below the centre instead of above it.
        canvas.drawText(
            validText, width / 2.0F + textBounds.width() / 2,
            (height + textBounds.height()) / 2.0F + (context.resources.displayMetrics.density * 15 + 0.5).toInt(),
            paint
        )
        if (checked) {
            paint.color = Color.parseColor("#0eff00")
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = (2.0F * context.resources.displayMetrics.density + 0.5).toFloat()
            // Each edge line stops one radius short of both corners, so it meets the notch discs
            // instead of crossing them.
            canvas.drawLine(radius, 0F, width - radius, 0F, paint)
            canvas.drawLine(0F, radius, 0F, height - radius, paint)
            canvas.drawLine(width.toFloat(), radius, width.toFloat(), height - radius, paint)
            canvas.drawLine(0F + radius, height.toFloat(), width - radius, height.toFloat(), paint)
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            // White discs of the same radius, shifted outward by cornerOffset, cover most of each
            // coloured notch disc and leave only a thin arc of the checked colour along the notch.
            canvas.drawCircle(-cornerOffset, -cornerOffset, radius, paint)
            canvas.drawCircle(-cornerOffset, height + cornerOffset, radius, paint)
            canvas.drawCircle(width + cornerOffset, -cornerOffset, radius, paint)
            canvas.drawCircle(width + cornerOffset, height + cornerOffset, radius, paint)
        }
    }
}
