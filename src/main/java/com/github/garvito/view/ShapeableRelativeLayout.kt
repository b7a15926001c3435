/*
 * A RelativeLayout that draws a rounded GradientDrawable background with shared or per-corner
 * radii, an optional stroke, and either one solid color or a three-stop gradient, and that can
 * clip its children to a rounded outline. Each public property setter saves the value,
 * invalidates, and rebuilds the background with updateBackground, so edits apply immediately.
 * Construction goes through loadAttributes, which assigns the XML values via those same setters.
 * In dispatchDraw, the single clipPath is rebuilt to the current size and used to clip the
 * children when cutChild is set.
 */
package com.github.garvito.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.github.garvito.ktkit.R

class ShapeableRelativeLayout : RelativeLayout {

    /**
     * Fallback radius for every corner left at 0 in the background; it becomes the clip radius for
     * all corners in dispatchDraw when nonzero.
     */
    var cornersRadius = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    /**
     * Corner radius in pixels; the background substitutes cornersRadius for 0, but dispatchDraw
     * reads it raw and only while cornersRadius is 0.
     */
    var cornerTopLeft = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var cornerTopRight = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var cornerBottomLeft = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var cornerBottomRight = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * No stroke is added unless this and strokeWidth are both nonzero.
     */
    var strokeColor = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    var strokeWidth = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    /**
     * Solid fill chosen when the three gradient colors are equal, including the unset case where
     * all are 0.
     */
    var soldColor = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    var startColor = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * If a gradient is drawn and this is 0, updateBackground sets it to -1 through the setter.
     */
    var endColor = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    /**
     * If a gradient is drawn and this is 0, updateBackground stores the average of startColor and
     * endColor here, so it stays fixed after later changes to those two until reset to 0.
     */
    var centerColor = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * Chooses the gradient orientation in updateBackground; 6 and every value outside the listed
     * cases map to LEFT_RIGHT.
     */
    var angle = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    var cutChild = false
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    constructor(context: Context) : super(context) {
        loadAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
    }


    /**
     * Each assignment calls a setter, rebuilding the background once per attribute and then once
     * more at the end. strokeColor and soldColor default to -0x1, i.e. -1, opaque white as a color
     * int; angle defaults to 6, which yields LEFT_RIGHT. The TypedArray is recycled after the last
     * read.
     */
    fun loadAttributes(context: Context?, attrs: AttributeSet?) {
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.ShapeableRelativeLayout)

        cornersRadius = array.getDimension(R.styleable.ShapeableRelativeLayout_shape_cornersRadius, 0f)
        cornerTopLeft = array.getDimension(R.styleable.ShapeableRelativeLayout_shape_cornerTopLeft, 0f)
        cornerTopRight = array.getDimension(R.styleable.ShapeableRelativeLayout_shape_cornerTopRight, 0f)
        cornerBottomLeft = array.getDimension(R.styleable.ShapeableRelativeLayout_shape_cornerBottomLeft, 0f)
        cornerBottomRight = array.getDimension(R.styleable.ShapeableRelativeLayout_shape_cornerBottomRight, 0f)
        strokeColor = array.getColor(R.styleable.ShapeableRelativeLayout_shape_strokeColor, -0x1)
        strokeWidth = array.getDimension(R.styleable.ShapeableRelativeLayout_shape_strokeWidth, 0f)
        soldColor = array.getColor(R.styleable.ShapeableRelativeLayout_shape_soldColor, -0x1)
        startColor = array.getColor(R.styleable.ShapeableRelativeLayout_gradient_startColor, 0)
        endColor = array.getColor(R.styleable.ShapeableRelativeLayout_gradient_endColor, 0)
        centerColor = array.getColor(R.styleable.ShapeableRelativeLayout_gradient_centerColor, 0)
        angle = array.getInteger(R.styleable.ShapeableRelativeLayout_gradient_angle, 6)
        cutChild = array.getBoolean(R.styleable.ShapeableRelativeLayout_cut_child, false)
        array.recycle()
        updateBackground()
    }

    /**
     * Example: cornersRadius 12 with a corner of 0 gives 12, while a corner of 5 gives 5.
     */
    fun resolveRadius(radius: Float) = if (radius == 0f) cornersRadius else radius

    /**
     * Creates a new GradientDrawable from the current properties and sets it as the background.
     */
    fun updateBackground() {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // Eight values, an x and y radius for each corner clockwise from top left.
        drawable.cornerRadii = floatArrayOf(
            resolveRadius(cornerTopLeft), resolveRadius(cornerTopLeft), //top left
            resolveRadius(cornerTopRight), resolveRadius(cornerTopRight), //top right
            resolveRadius(cornerBottomRight), resolveRadius(cornerBottomRight), //bottom right
            resolveRadius(cornerBottomLeft), resolveRadius(cornerBottomLeft) //bottom left
        )

        val gradientOrientation = when (angle) {
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            1 -> GradientDrawable.Orientation.TR_BL
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.BOTTOM_TOP
            5 -> GradientDrawable.Orientation.BL_TR
            7 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }

        // When no distinct gradient colors are set the background is a flat soldColor.
        if (startColor == endColor && startColor == centerColor) {
            drawable.color = ColorStateList.valueOf(soldColor)
        } else {
            // Writing endColor calls its setter and so runs updateBackground again inside this
            // call; the outer call then finishes and installs its own drawable over the nested
            // one.
            if (endColor == 0) endColor = -1

            // Example: startColor 0xFF0000FF and endColor -1 give red (0+255)/2=127, green 127,
            // blue (255+255)/2=255; the halves round down and Color.rgb forces full alpha.
            if (centerColor == 0) {
                val r1 = Color.red(startColor)
                val g1 = Color.green(startColor)
                val b1 = Color.blue(startColor)
                val r2 = Color.red(endColor)
                val g2 = Color.green(endColor)
                val b2 = Color.blue(endColor)
                centerColor = Color.rgb((r1 + r2) / 2, (g1 + g2) / 2, (b1 + b2) / 2)
            }
            drawable.colors = intArrayOf(startColor, centerColor, endColor)
            drawable.orientation = gradientOrientation
        }

        // The float width is cut to an int, so 1.5 becomes 1.
        if (strokeWidth != 0f) {
            if (strokeColor != 0) drawable.setStroke(strokeWidth.toInt(), ColorStateList.valueOf(strokeColor))
        }
        background = drawable
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The saved state is restored after the children draw, removing the clip again.
        val count = canvas?.save()
        // The path is emptied before each frame's outline is added, since the same instance serves
        // every frame.
        clipPath.reset()
        val endX = width.toFloat()
        val endY = height.toFloat()
        if (cutChild) {
            // Without a shared radius, raw per-corner values shape the clip, so 0 means a square
            // corner here even though the background would round it; with one, every corner uses
            // cornersRadius.
            if (cornersRadius == 0f) {
                val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
                rect[0f, 0f, endX] = endY
                val radius = FloatArray(8)
                radius[1] = cornerTopLeft
                radius[0] = cornerTopLeft
                radius[3] = cornerTopRight
                radius[2] = cornerTopRight
                radius[5] = cornerBottomRight
                radius[4] = cornerBottomRight
                radius[7] = cornerBottomLeft
                radius[6] = cornerBottomLeft
                clipPath.addRoundRect(rect, radius, Path.Direction.CW)
            } else {
                clipPath.addRoundRect(
                    0f, 0f, endX, endY,
                    cornersRadius, cornersRadius, Path.Direction.CW
                )
            }
            canvas?.clipPath(clipPath)
        }
        // The clip covers only what this call draws; the background is drawn earlier by View.draw.
        super.dispatchDraw(canvas)

        if (count != null) canvas?.restoreToCount(count)
    }

    /**
     * Created in the init block and refilled on each dispatchDraw.
     */
    private val clipPath: Path


    init {
        clipPath = Path()
    }

}
