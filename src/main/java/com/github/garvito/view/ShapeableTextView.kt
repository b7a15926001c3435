/*
 * Builds a rounded-rectangle GradientDrawable from twelve shape and gradient properties and sets
 * it as the text view's background. Each property setter, and construction through initAttributes,
 * ends in updateBackground, which rebuilds the drawable from the current values of all properties,
 * so the order in which properties are set does not matter. The fill is either solid soldColor or
 * a three-color gradient, chosen by comparing the gradient colors. Building a gradient can write
 * endColor and centerColor back, so their values may change after a rebuild.
 */
package com.github.garvito.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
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
import androidx.appcompat.widget.AppCompatTextView
import com.github.garvito.ktkit.R

/**
 * Rounded, optionally gradient-filled background for a text view. Only the background drawable
 * is shaped; this class does not clip the text itself.
 */
class ShapeableTextView : AppCompatTextView {
    /**
     * Shared radius in pixels for each corner whose own radius is 0; every setter here stores the
     * value and rebuilds the whole background.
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
    /**
     * Drawn only when strokeWidth is nonzero and this color differs from Color.TRANSPARENT.
     */
    var strokeColor: Int = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var strokeWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    /**
     * Used whenever startColor, endColor and centerColor are all equal, whatever that shared value
     * is: all three red still gives a soldColor fill.
     */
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


    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    /**
     * Each assignment runs its setter, so the background is rebuilt after every line while the
     * properties read later still hold their old values; only the state after the last read lasts.
     */
    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.ShapeableTextView)
        cornersRadius = typedArray.getDimension(R.styleable.ShapeableTextView_shape_cornersRadius, 0f)
        cornerTopLeft = typedArray.getDimension(R.styleable.ShapeableTextView_shape_cornerTopLeft, 0f)
        cornerTopRight = typedArray.getDimension(R.styleable.ShapeableTextView_shape_cornerTopRight, 0f)
        cornerBottomLeft = typedArray.getDimension(R.styleable.ShapeableTextView_shape_cornerBottomLeft, 0f)
        cornerBottomRight = typedArray.getDimension(R.styleable.ShapeableTextView_shape_cornerBottomRight, 0f)
        strokeColor = typedArray.getColor(R.styleable.ShapeableTextView_shape_strokeColor, Color.WHITE)
        strokeWidth = typedArray.getDimension(R.styleable.ShapeableTextView_shape_strokeWidth, 0f)
        soldColor = typedArray.getColor(R.styleable.ShapeableTextView_shape_soldColor, Color.WHITE)

        // With all three gradient colors left at the TRANSPARENT default they compare equal, so
        // the view gets a solid fill, white by default.
        startColor = typedArray.getColor(R.styleable.ShapeableTextView_gradient_startColor, Color.TRANSPARENT)
        endColor = typedArray.getColor(R.styleable.ShapeableTextView_gradient_endColor, Color.TRANSPARENT)
        centerColor = typedArray.getColor(R.styleable.ShapeableTextView_gradient_centerColor, Color.TRANSPARENT)
        angle = typedArray.getInteger(R.styleable.ShapeableTextView_gradient_angle, 6)
        typedArray.recycle()

        updateBackground()
    }

    // A corner without its own radius falls back to the shared one
    private fun resolveCorner(value: Float) = if (value == 0f) cornersRadius else value

    private fun updateBackground() {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        // Eight values, an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left. With cornersRadius 16 and cornerTopLeft 4, top-left gets 4
        // and the other corners 16; one corner can't be made square while cornersRadius is
        // nonzero.
        gradientDrawable.cornerRadii = floatArrayOf(
            resolveCorner(cornerTopLeft), resolveCorner(cornerTopLeft),
            resolveCorner(cornerTopRight), resolveCorner(cornerTopRight),
            resolveCorner(cornerBottomRight), resolveCorner(cornerBottomRight),
            resolveCorner(cornerBottomLeft), resolveCorner(cornerBottomLeft)
        )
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
        if (startColor == endColor && startColor == centerColor) {
            gradientDrawable.color = ColorStateList.valueOf(soldColor)
        } else {
            // An unset end color becomes white. The assignment goes through the setter, which runs
            // updateBackground again before this call returns, and the white value stays stored.
            if (endColor == Color.TRANSPARENT) {
                endColor = Color.WHITE
            }
            // A transparent center becomes the opaque RGB average of start and end, rounded down:
            // red and white give (255, 127, 127). The result stays stored, so a later change to
            // startColor doesn't recompute it.
            if (centerColor == Color.TRANSPARENT) {
                val avgR = (Color.red(startColor) + Color.red(endColor)) / 2
                val avgG = (Color.green(startColor) + Color.green(endColor)) / 2
                val avgB = (Color.blue(startColor) + Color.blue(endColor)) / 2
                centerColor = Color.rgb(avgR, avgG, avgB)
            }
            gradientDrawable.colors = intArrayOf(startColor, centerColor, endColor)
            gradientDrawable.orientation = orientation
        }
        // toInt truncates the width to whole pixels, so 2.7 becomes 2.
        if (strokeWidth != 0f && strokeColor != Color.TRANSPARENT) {
            gradientDrawable.setStroke(strokeWidth.toInt(), ColorStateList.valueOf(strokeColor))
        }
        // A fresh drawable replaces whatever background the view had, including one set from
        // outside.
        background = gradientDrawable
    }
}
