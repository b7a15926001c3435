/*
 * Gives a CoordinatorLayout a generated rounded-rectangle background and can also clip its
 * children to rounded corners. The constructors copy styled attributes into the public properties.
 * Every property setter invalidates the view and rebuilds a GradientDrawable background from
 * current values, which cover corner radii, a solid color or a three-stop gradient, and an
 * optional stroke. dispatchDraw reuses the corner properties to clip child drawing while cutChild
 * is true.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.github.garvito.ktkit.R

class ShapeableCoordinatorLayout : CoordinatorLayout {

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
     * 全部圆角半径 默认0
     */
    var cornersRadius = 0f
        set(value) {
            // The field is written before invalidate and updateBackground because both the new
            // drawable and the next dispatchDraw read it. The remaining property setters keep this
            // same order.
            field = value
            invalidate()
            updateBackground()
        }
    /**
     * 左上圆角半径 默认0
     */
    var cornerTopLeft = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    /**
     * 右上圆角半径 默认0
     */
    var cornerTopRight = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * 左下圆角半径 默认0
     */
    var cornerBottomLeft = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    /**
     * 右下圆角半径 默认0
     */
    var cornerBottomRight = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * 描边颜色 默认白色
     */
    var strokeColor = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * 描边宽度 默认0
     */
    var strokeWidth = 0f
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * 背景颜色 默认白色
     */
    var soldColor = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * 颜色渐变开始颜色
     */
    var startColor = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * 颜色渐变结束颜色
     */
    var endColor = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * 颜色渐变中间颜色
     */
    var centerColor = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * 颜色渐变角度
     */
    var angle = 0
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * 是否裁剪圆角
     */
    var cutChild = false
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * One Path is held for the view's lifetime and reset at the start of each dispatchDraw, which
     * avoids a per-frame allocation.
     */
    private val path = Path()

    /**
     * Every assignment below triggers its setter, so the background is regenerated after each
     * property while loading. The TypedArray is recycled only once all reads are done.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeableCoordinatorLayout)
        this.cornersRadius = typedArray.getDimension(R.styleable.ShapeableCoordinatorLayout_shape_cornersRadius, 0f)
        this.cornerTopLeft = typedArray.getDimension(R.styleable.ShapeableCoordinatorLayout_shape_cornerTopLeft, 0f)
        this.cornerTopRight = typedArray.getDimension(R.styleable.ShapeableCoordinatorLayout_shape_cornerTopRight, 0f)
        this.cornerBottomLeft = typedArray.getDimension(R.styleable.ShapeableCoordinatorLayout_shape_cornerBottomLeft, 0f)
        this.cornerBottomRight = typedArray.getDimension(R.styleable.ShapeableCoordinatorLayout_shape_cornerBottomRight, 0f)
        // -0x1 is an all-bits-set color, opaque white. A stroke still needs a non-zero strokeWidth
        // to be drawn.
        this.strokeColor = typedArray.getColor(R.styleable.ShapeableCoordinatorLayout_shape_strokeColor, -0x1)
        this.strokeWidth = typedArray.getDimension(R.styleable.ShapeableCoordinatorLayout_shape_strokeWidth, 0f)
        this.soldColor = typedArray.getColor(R.styleable.ShapeableCoordinatorLayout_shape_soldColor, -0x1)
        this.startColor = typedArray.getColor(R.styleable.ShapeableCoordinatorLayout_gradient_startColor, 0)
        this.endColor = typedArray.getColor(R.styleable.ShapeableCoordinatorLayout_gradient_endColor, 0)
        this.centerColor = typedArray.getColor(R.styleable.ShapeableCoordinatorLayout_gradient_centerColor, 0)
        // The fallback of 6 matches no explicit case in updateBackground and ends up as
        // LEFT_RIGHT.
        this.angle = typedArray.getInteger(R.styleable.ShapeableCoordinatorLayout_gradient_angle, 6)
        this.cutChild = typedArray.getBoolean(R.styleable.ShapeableCoordinatorLayout_cut_child, false)
        typedArray.recycle()

        updateBackground()
    }

    /**
     * 获取指定圆角
     */
    private fun resolveCornerRadius(radius: Float) = if (radius == 0f) cornersRadius else radius


    /**
     * resolveCornerRadius treats a per-corner value of 0 as "use cornersRadius". For example, with
     * cornersRadius 10, a cornerBottomLeft of 0 becomes 10 and a cornerBottomLeft of 3 stays 3, so
     * no single corner can be square while cornersRadius is non-zero. cornerRadii expects x/y
     * pairs for top-left, top-right, bottom-right, bottom-left, so each radius is listed twice.
     */
    private fun updateBackground() {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        //圆角
        drawable.cornerRadii = floatArrayOf(
            resolveCornerRadius(cornerTopLeft),
            resolveCornerRadius(cornerTopLeft),
            resolveCornerRadius(cornerTopRight),
            resolveCornerRadius(cornerTopRight),
            resolveCornerRadius(cornerBottomRight),
            resolveCornerRadius(cornerBottomRight),
            resolveCornerRadius(cornerBottomLeft),
            resolveCornerRadius(cornerBottomLeft)
        )

        val angleOrientation = when (angle) {
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            1 -> GradientDrawable.Orientation.TR_BL
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.BOTTOM_TOP
            5 -> GradientDrawable.Orientation.BL_TR
            7 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        //颜色
        if (startColor == endColor && startColor == centerColor) {
            // This branch is taken when startColor, endColor and centerColor are all equal, as
            // with their default 0s. Only soldColor is then used as the fill.
            drawable.color = ColorStateList.valueOf(soldColor)
        } else {
            if (endColor == 0) {
                // Writing through the setter calls updateBackground again, which sets a background
                // with the new value before this call continues. The replaced value stays stored.
                endColor = -0x1
            }
            if (centerColor == 0) {
                // Each channel is averaged with integer division and full alpha: a start of
                // 0xFF0000FF with a white end gives rgb(127, 127, 255). The result is stored, so
                // later changes to startColor or endColor leave it as it is.
                centerColor = Color.rgb(
                    (Color.red(startColor) + Color.red(endColor)) / 2,
                    (Color.green(startColor) + Color.green(endColor)) / 2,
                    (Color.blue(startColor) + Color.blue(endColor)) / 2
                )
            }
            drawable.colors = intArrayOf(startColor, centerColor, endColor)
            drawable.orientation = angleOrientation
        }
        //描边
        if (strokeWidth != 0f && strokeColor != 0) {
            // strokeWidth is cut to an integer, so 1.9f becomes 1.
            drawable.setStroke(strokeWidth.toInt(), ColorStateList.valueOf(strokeColor))
        }
        background = drawable
    }


    /**
     * Clipping in dispatchDraw affects only child drawing, while the background keeps its own
     * rounded shape. save and restoreToCount bracket the clip so it does not carry over to later
     * drawing.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val count = canvas?.save()

        path.reset()
        val w = this.width.toFloat()
        val h = this.height.toFloat()
        if (cutChild) {
            // When cornersRadius is 0, the per-corner radii pass through unchanged. Otherwise one
            // uniform radius is used for every corner, so per-corner values then affect the
            // background only, not the clip.
            if (cornersRadius == 0f) {
                val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
                rect.set(0f, 0f, w, h)
                val corners = floatArrayOf(
                    resolveCornerRadius(cornerTopLeft),
                    resolveCornerRadius(cornerTopLeft),
                    resolveCornerRadius(cornerTopRight),
                    resolveCornerRadius(cornerTopRight),
                    resolveCornerRadius(cornerBottomRight),
                    resolveCornerRadius(cornerBottomRight),
                    resolveCornerRadius(cornerBottomLeft),
                    resolveCornerRadius(cornerBottomLeft)
                )
                path.addRoundRect(rect, corners, Path.Direction.CW)
            } else {
                val radius = cornersRadius
                path.addRoundRect(0f, 0f, w, h, radius, radius, Path.Direction.CW)
            }
            canvas?.clipPath(path)
        }

        super.dispatchDraw(canvas)
        count?.let { canvas?.restoreToCount(it) }
    }
}
