/*
 * Splits a list of (character, pinyin) cells into wrapped lines and draws them. In mode 1 the
 * pinyin is centred above each character; in any other mode the characters are drawn alone. An
 * underline is optional. The attributes read in init set the paints and spacings, and the setters
 * replace the cells, mode or text size, then request both layout and drawing. onMeasure and onDraw
 * both place cells through layoutCells, so measured and drawn lines match when given the same
 * content width.
 */
package cn.syvivia.translator.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import cn.syvivia.translator.R

/**
 * Draws each character with its pinyin above it, wrapping the character cells into lines. Mode 1
 * shows the pinyin, mode 2 hides it and shows the characters alone.
 */
class PinyinTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pinyinPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val horizontalSpace: Float
    private val lineSpace: Float
    private val pinyinTextSpace: Float
    private val underline: Boolean
    private val underlineVerticalSpace: Float

    /** (character, pinyin) cells in drawing order. */
    private var words: List<Pair<String, String>> = emptyList()

    /**
     * Any value other than 1 removes the pinyin row from both cell width and line height, so
     * layout must be redone as well as drawing.
     */
    var mode = 1
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /** Plain text: shown as characters without pinyin until a pinyin list is given. */
    var text: CharSequence = ""
        set(value) {
            field = value
            // Each char becomes its own cell with empty pinyin, which in mode 1 still reserves the
            // pinyin row's height.
            setPinyinWords(value.map { it.toString() to "" })
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PinyinTextView)
        textPaint.textSize =
            array.getDimension(R.styleable.PinyinTextView_android_textSize, sp(16F))
        textPaint.color = array.getColor(R.styleable.PinyinTextView_android_textColor, Color.BLACK)
        pinyinPaint.textSize = array.getDimension(R.styleable.PinyinTextView_pinyinSize, sp(12F))
        pinyinPaint.color = array.getColor(R.styleable.PinyinTextView_pinyinColor, textPaint.color)
        horizontalSpace = array.getDimension(R.styleable.PinyinTextView_horizontalSpace, dp(4F))
        lineSpace = array.getDimension(R.styleable.PinyinTextView_lineSpace, dp(8F))
        pinyinTextSpace = array.getDimension(R.styleable.PinyinTextView_pinyinTextSpace, dp(2F))
        underline = array.getBoolean(R.styleable.PinyinTextView_underline, false)
        underlineVerticalSpace =
            array.getDimension(R.styleable.PinyinTextView_underlineVerticalSpace, dp(2F))
        array.recycle()
        textPaint.textAlign = Paint.Align.CENTER
        pinyinPaint.textAlign = Paint.Align.CENTER
    }

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    fun setPinyinWords(list: List<Pair<String, String>>) {
        // Copying the list keeps later changes to the caller's list from altering the cells.
        words = list.toList()
        requestLayout()
        invalidate()
    }

    /** Character size in pixels. */
    fun setTextSize(px: Int) {
        textPaint.textSize = px.toFloat()
        requestLayout()
        invalidate()
    }

    private fun cellWidth(word: Pair<String, String>): Float {
        val textWidth = textPaint.measureText(word.first)
        // In mode 1 a cell is as wide as the wider of character and pinyin: a 16px character under
        // 30px of pinyin gives a 30px cell.
        return if (mode == 1) maxOf(textWidth, pinyinPaint.measureText(word.second)) else textWidth
    }

    private fun lineHeight(): Float {
        val pinyinHeight = if (mode == 1) pinyinPaint.fontSpacing + pinyinTextSpace else 0F
        // The extra 1 leaves room for the drawn underline itself below its gap.
        val underlineHeight = if (underline) underlineVerticalSpace + 1 else 0F
        return pinyinHeight + textPaint.fontSpacing + underlineHeight
    }

    /** The left x of each cell and the line it falls on, for the given content width. */
    private fun layoutCells(maxWidth: Float): List<Pair<Float, Int>> {
        var x = 0F
        var line = 0
        return words.map {
            val width = cellWidth(it)
            if (x > 0 && x + width > maxWidth) {
                x = 0F
                line++
            }
            (x to line).also { x += width + horizontalSpace }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The natural width includes a trailing horizontalSpace after the last cell, so a width of
        // exactly this keeps all cells on one line.
        val natural = words.sumOf { (cellWidth(it) + horizontalSpace).toDouble() }.toFloat()
        val width = resolveSize((natural + paddingLeft + paddingRight).toInt(), widthMeasureSpec)
        val cells = layoutCells((width - paddingLeft - paddingRight).toFloat())
        // With no words the -1 fallback gives zero lines and a height of only the padding.
        val lines = (cells.maxOfOrNull { it.second } ?: -1) + 1
        // Line spacing only falls between lines: 3 lines give 3 line heights plus 2 lineSpace.
        val height = lines * lineHeight() + maxOf(lines - 1, 0) * lineSpace
        setMeasuredDimension(
            width,
            resolveSize((height + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cells = layoutCells((width - paddingLeft - paddingRight).toFloat())
        words.forEachIndexed { index, word ->
            val (x, line) = cells[index]
            val centerX = paddingLeft + x + cellWidth(word) / 2
            var top = paddingTop + line * (lineHeight() + lineSpace)
            if (mode == 1) {
                // Subtracting the negative ascent turns the band's top into the text baseline.
                canvas.drawText(word.second, centerX, top - pinyinPaint.ascent(), pinyinPaint)
                top += pinyinPaint.fontSpacing + pinyinTextSpace
            }
            canvas.drawText(word.first, centerX, top - textPaint.ascent(), textPaint)
            if (underline) {
                val y = top + textPaint.fontSpacing + underlineVerticalSpace
                // The underline spans the full cell width, not just the character's own width.
                canvas.drawLine(centerX - cellWidth(word) / 2, y, centerX + cellWidth(word) / 2, y, textPaint)
            }
        }
    }
}
