/*
 * Wraps a NestedScrollView so that it paints its own background: rounded corners that can differ
 * per corner, an optional stroke, and either a solid fill or a three-stop gradient. It can also
 * clip its children to a rounded rectangle. Each constructor reads styled attributes into the
 * public properties. Every property setter repaints and then rebuilds the background through
 * updateBackground. That function reads all of the properties and can write endColor and
 * centerColor back through their setters. dispatchDraw clips the canvas before the children draw,
 * but only when cutChild is set.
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

import androidx.core.widget.NestedScrollView

import com.github.garvito.ktkit.R

class ShapeableNestedScrollView : NestedScrollView {
    constructor(context: Context) : super(context) {
        loadAttributes(context, null)
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        loadAttributes(context, set)
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        loadAttributes(context, set)
    }

    /**
     * 四个角的弧度
     */
    var cornersRadius: Float = 0F
        set(value) {
            // This is the shared setter pattern: invalidate() then updateBackground(). Because of
            // it, every assignment in loadAttributes builds and sets a new background drawable.
            field = value
            invalidate()
            updateBackground()
        }
    var cornerTopLeft: Float = 0F
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var cornerTopRight: Float = 0F
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var cornerBottomLeft: Float = 0F
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }
    var cornerBottomRight: Float = 0F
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
    var strokeWidth: Float = 0F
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

    var cutChild: Boolean = false
        set(value) {
            field = value
            invalidate()
            updateBackground()
        }

    /**
     * 从属性文件中获取值
     */

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        //加载属性
        context.obtainStyledAttributes(attrs, R.styleable.ShapeableNestedScrollView)
            .apply {

                //四个圆角的弧度
                cornersRadius =
                    getDimension(R.styleable.ShapeableNestedScrollView_shape_cornersRadius, 0F)
                // A per-corner value left at 0 does not mean a square corner for the background.
                // resolveCornerRadius replaces it with cornersRadius.
                cornerTopLeft =
                    getDimension(R.styleable.ShapeableNestedScrollView_shape_cornerTopLeft, 0F)
                cornerTopRight =
                    getDimension(R.styleable.ShapeableNestedScrollView_shape_cornerTopRight, 0F)
                cornerBottomLeft =
                    getDimension(R.styleable.ShapeableNestedScrollView_shape_cornerBottomLeft, 0F)
                cornerBottomRight =
                    getDimension(R.styleable.ShapeableNestedScrollView_shape_cornerBottomRight, 0F)
                //边框线颜色
                strokeColor =
                    getColor(R.styleable.ShapeableNestedScrollView_shape_strokeColor, Color.WHITE)
                //边框线宽度
                strokeWidth =
                    getDimension(
                        R.styleable.ShapeableNestedScrollView_shape_strokeWidth, 0F
                    )
                //实体颜色
                soldColor =
                    getColor(
                        R.styleable.ShapeableNestedScrollView_shape_soldColor,
                        Color.WHITE
                    )
                startColor =
                    getColor(R.styleable.ShapeableNestedScrollView_gradient_startColor, 0x00000000)
                endColor =
                    getColor(R.styleable.ShapeableNestedScrollView_gradient_endColor, 0x00000000)
                centerColor =
                    getColor(R.styleable.ShapeableNestedScrollView_gradient_centerColor, 0x00000000)
                // The default of 6 has no branch of its own in updateBackground's orientation
                // mapping, so it falls to LEFT_RIGHT.
                angle = getInteger(R.styleable.ShapeableNestedScrollView_gradient_angle, 6)

                cutChild = getBoolean(R.styleable.ShapeableNestedScrollView_cut_child, false)
                //是否裁剪子View
                cutChild = getBoolean(R.styleable.ShapeableNestedScrollView_cut_child, false)
            }.recycle()

        updateBackground()
    }

    /**
     * 根据当前属性生成并设置背景
     */
    private fun updateBackground() {
        // A fresh drawable is built on every call and replaces the whole background. Any
        // background set elsewhere is lost on the next property change.
        val drawable = GradientDrawable()
        //设置背景形状为矩形
        drawable.shape = GradientDrawable.RECTANGLE
        //对四个圆角分别设置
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
        //设置渐变方向
        val drawOrientation = when (angle) {
            // The angle is an index, not degrees. Values 0 to 5 and 7 pick the listed
            // orientations, and 6 or any other value gives LEFT_RIGHT.
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            1 -> GradientDrawable.Orientation.TR_BL
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.BOTTOM_TOP
            5 -> GradientDrawable.Orientation.BL_TR
            7 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        //渐变色相关
        when {
            //起始颜色、结束颜色和中间色都一样，按照填充色绘制
            startColor == endColor && startColor == centerColor -> drawable.setColor(
                ColorStateList.valueOf(
                    soldColor
                )
            )
            else -> {
                // These assignments go through the property setters, which re-enter
                // updateBackground. The nested pass sees an endColor of WHITE and a centerColor
                // from Color.rgb, whose alpha is always 0xFF. So neither value is 0 again, and the
                // nesting stops after one level.
                if (endColor == 0x00000000)
                    endColor = Color.WHITE
                if (centerColor == 0x00000000) {
                    // This averages each channel of the start and end colours. For example, start
                    // 0xFFFF0000 with end 0 becomes end WHITE, and the centre becomes
                    // rgb((255+255)/2, (0+255)/2, (0+255)/2) = (255, 127, 127). The result is
                    // stored in centerColor, so a later change to startColor keeps this old
                    // centre.
                    val red = (Color.red(startColor) + Color.red(endColor)) / 2
                    val green = (Color.green(startColor) + Color.green(endColor)) / 2
                    val blue = (Color.blue(startColor) + Color.blue(endColor)) / 2
                    centerColor = Color.rgb(red, green, blue)
                }
                drawable.colors = intArrayOf(startColor, centerColor, endColor)
                drawable.orientation = drawOrientation
            }
        }
        // The stroke width is truncated to whole pixels, so 1.8 becomes 1. A width between 0 and 1
        // gives a zero-width stroke.
        if (strokeWidth != 0F && strokeColor != 0x00000000)
            drawable.setStroke(strokeWidth.toInt(), ColorStateList.valueOf(strokeColor))
        background = drawable
    }

    //单个圆角为0时使用统一圆角
    private fun resolveCornerRadius(corner: Float): Float {
        // For example, cornerTopLeft 0 with cornersRadius 12 gives 12, while cornerTopLeft 4 gives
        // 4 whatever cornersRadius is.
        return if (corner == 0F) {
            cornersRadius
        } else {
            corner
        }
    }

    /**
     * One Path is reused across draws and reset at the start of each one. This avoids an
     * allocation per frame and keeps old shapes from piling up.
     */
    private val path: Path = Path()
    override fun dispatchDraw(canvas: Canvas) {
        // The canvas is saved before clipping, and the restore at the end removes the clip once
        // the children have drawn. Without it, the clip would stay on the canvas for whatever
        // draws after this view.
        val saveCount = canvas?.save()
        path.reset()
        val width = width.toFloat()
        val height = height.toFloat()
        //如果需要切割
        if (cutChild) {
            //求path
            if (cornersRadius == 0F) {
                val rectF = RectF(0F, 0F, width, height)
                rectF.set(0F, 0F, width, height)
                // The array holds an x,y radius pair for each corner, clockwise from top-left: TL,
                // TR, BR, BL.
                val cornerRadii = FloatArray(8)
                cornerRadii[0] = cornerTopLeft
                cornerRadii[1] = cornerTopLeft
                cornerRadii[2] = cornerTopRight
                cornerRadii[3] = cornerTopRight
                cornerRadii[4] = cornerBottomRight
                cornerRadii[5] = cornerBottomRight
                cornerRadii[6] = cornerBottomLeft
                cornerRadii[7] = cornerBottomLeft
                //添加圆角矩形
                path.addRoundRect(
                    rectF,
                    cornerRadii,
                    Path.Direction.CW
                )
            } else {
                path.addRoundRect(
                    0F,
                    0F,
                    width,
                    height,
                    cornersRadius,
                    cornersRadius,
                    Path.Direction.CW
                )
            }
            //切割
            canvas?.clipPath(path)
        }
        //调用父类的方法
        super.dispatchDraw(canvas)
        // The saved state is restored after super.dispatchDraw, so the clip applies to every child
        // drawn by the parent class.
        if (saveCount != null)
            canvas?.restoreToCount(saveCount)
    }
}
