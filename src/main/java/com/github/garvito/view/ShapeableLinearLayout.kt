/*
 * Gives a LinearLayoutCompat a rounded, optionally gradient background and, when asked, clips its
 * children to a rounded outline. Attribute loading and the property setters feed updateBackground,
 * which builds a fresh GradientDrawable from all the fields each time one changes. Separately,
 * dispatchDraw builds a clip path on every draw while cutChild is set. The background and the clip
 * read the same radius fields but resolve them by different rules, described at dispatchDraw, so
 * the two outlines can differ.
 */
package com.github.garvito.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation.BL_TR
import android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP
import android.graphics.drawable.GradientDrawable.Orientation.BR_TL
import android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT
import android.graphics.drawable.GradientDrawable.Orientation.RIGHT_LEFT
import android.graphics.drawable.GradientDrawable.Orientation.TL_BR
import android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM
import android.graphics.drawable.GradientDrawable.Orientation.TR_BL
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.github.garvito.ktkit.R

/**
 * Rounded, optionally gradient-filled background for a LinearLayoutCompat. With cutChild set,
 * the children are also clipped to rounded corners.
 */
class ShapeableLinearLayout : LinearLayoutCompat {
    /**
     * Used for any background corner left at 0; in the child clip, a nonzero value overrides all
     * per-corner radii.
     */
    var cornersRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var cornerTopLeft: Float = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var cornerTopRight: Float = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var cornerBottomLeft: Float = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var cornerBottomRight: Float = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var strokeColor: Int = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    /**
     * Applied as an int, so fractional widths are truncated.
     */
    var strokeWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var soldColor: Int = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var startColor: Int = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var endColor: Int = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    /**
     * Replaced by the start and end midpoint when a gradient is built while this is TRANSPARENT.
     */
    var centerColor: Int = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var angle: Int = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    /**
     * Read only by dispatchDraw; updateBackground does not use it, so the invalidate in this
     * setter is what applies the change.
     */
    var cutChild: Boolean = false
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.ShapeableLinearLayout)
        cornersRadius = typedArray.getDimension(R.styleable.ShapeableLinearLayout_shape_cornersRadius, 0f)
        cornerTopLeft = typedArray.getDimension(R.styleable.ShapeableLinearLayout_shape_cornerTopLeft, 0f)
        cornerTopRight = typedArray.getDimension(R.styleable.ShapeableLinearLayout_shape_cornerTopRight, 0f)
        cornerBottomLeft = typedArray.getDimension(R.styleable.ShapeableLinearLayout_shape_cornerBottomLeft, 0f)
        cornerBottomRight = typedArray.getDimension(R.styleable.ShapeableLinearLayout_shape_cornerBottomRight, 0f)

        strokeColor = typedArray.getColor(R.styleable.ShapeableLinearLayout_shape_strokeColor, Color.WHITE)
        strokeWidth = typedArray.getDimension(R.styleable.ShapeableLinearLayout_shape_strokeWidth, 0f)
        soldColor = typedArray.getColor(R.styleable.ShapeableLinearLayout_shape_soldColor, Color.WHITE)

        startColor = typedArray.getColor(R.styleable.ShapeableLinearLayout_gradient_startColor, Color.TRANSPARENT)
        endColor = typedArray.getColor(R.styleable.ShapeableLinearLayout_gradient_endColor, Color.TRANSPARENT)
        centerColor = typedArray.getColor(R.styleable.ShapeableLinearLayout_gradient_centerColor, Color.TRANSPARENT)
        // Default 6 is the LEFT_RIGHT entry of the table in updateBackground.
        angle = typedArray.getInteger(R.styleable.ShapeableLinearLayout_gradient_angle, 6)

        // Clipping stays off unless the attribute turns it on.
        cutChild = typedArray.getBoolean(R.styleable.ShapeableLinearLayout_cut_child, false)

        typedArray.recycle()

        // A final rebuild from the fully loaded fields, after the intermediate rebuilds the
        // setters made.
        updateBackground()
    }

    // A corner without its own radius falls back to the shared one
    private fun resolveCorner(value: Float) = if (value == 0f) cornersRadius else value

    private fun updateBackground() {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadii = floatArrayOf(
            resolveCorner(cornerTopLeft), resolveCorner(cornerTopLeft),
            resolveCorner(cornerTopRight), resolveCorner(cornerTopRight),
            resolveCorner(cornerBottomRight), resolveCorner(cornerBottomRight),
            resolveCorner(cornerBottomLeft), resolveCorner(cornerBottomLeft)
        )
        // Indices step 45 degrees clockwise from top-to-bottom at 0; anything outside 0 to 7 falls
        // back to LEFT_RIGHT.
        val orientation = when (angle) {
            0 -> TOP_BOTTOM
            1 -> TR_BL
            2 -> RIGHT_LEFT
            3 -> BR_TL
            4 -> BOTTOM_TOP
            5 -> BL_TR
            6 -> LEFT_RIGHT
            7 -> TL_BR
            else -> LEFT_RIGHT
        }
        // Any three equal colours, the TRANSPARENT defaults among them, choose the solid soldColor
        // fill.
        if (startColor == endColor && startColor == centerColor) {
            gradientDrawable.color = ColorStateList.valueOf(soldColor)
        } else {
            if (endColor == Color.TRANSPARENT) {
                endColor = Color.WHITE
            }
            // Example: startColor #0000FF and endColor WHITE average to 127 red and green and 255
            // blue, which is written back through the setter.
            if (centerColor == Color.TRANSPARENT) {
                val avgR = (Color.red(startColor) + Color.red(endColor)) / 2
                val avgG = (Color.green(startColor) + Color.green(endColor)) / 2
                val avgB = (Color.blue(startColor) + Color.blue(endColor)) / 2
                centerColor = Color.rgb(avgR, avgG, avgB)
            }
            gradientDrawable.colors = intArrayOf(startColor, centerColor, endColor)
            gradientDrawable.orientation = orientation
        }
        if (strokeWidth != 0f && strokeColor != Color.TRANSPARENT) {
            gradientDrawable.setStroke(strokeWidth.toInt(), ColorStateList.valueOf(strokeColor))
        }
        // Assigning background here, after the superclass constructor, replaces any
        // android:background from the layout.
        background = gradientDrawable
    }

    /**
     * Allocated once and reset on every draw rather than created for each frame.
     */
    private val clipPath = Path()
    /**
     * View.draw calls this after drawing the background, so the clip bounds only the children and
     * the background keeps its own corners.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // The save count lets restoreToCount below drop the clip once the children are drawn, so
        // drawing after this method is not clipped.
        val restoreCount = canvas?.save()
        clipPath.reset()
        // With cutChild false, the path stays empty and the children are drawn unclipped.
        if (cutChild) {
            val right = width.toFloat()
            val bottom = height.toFloat()
            // Unlike resolveCorner, a cornersRadius of 0 means the per-corner radii are used as
            // they are, and a nonzero one replaces all four: cornersRadius 8 with cornerTopLeft 20
            // gives a background corner of 20 but a clip corner of 8.
            if (cornersRadius == 0f) {
                val rectF = RectF().apply {
                    set(0f, 0f, width.toFloat(), height.toFloat())
                    set(0f, 0f, right, bottom)
                }
                // Same pair layout as cornerRadii: x and y for top-left, top-right, bottom-right,
                // then bottom-left.
                val path = FloatArray(8)
                path[0] = cornerTopLeft
                path[1] = cornerTopLeft
                path[2] = cornerTopRight
                path[3] = cornerTopRight
                path[4] = cornerBottomRight
                path[5] = cornerBottomRight
                path[6] = cornerBottomLeft
                path[7] = cornerBottomLeft
                clipPath.addRoundRect(rectF, path, Path.Direction.CW)
            } else {
                clipPath.addRoundRect(0f, 0f, right, bottom, cornersRadius, cornersRadius, Path.Direction.CW)
            }

            // Intersects the current clip, so the parts of children outside the rounded outline
            // are cut off.
            canvas?.clipPath(clipPath)
        }

        // The children draw inside the clip.
        super.dispatchDraw(canvas)

        if (restoreCount != null) {
            canvas?.restoreToCount(restoreCount)
        }
    }
}
