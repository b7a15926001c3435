/*
 * Lays out a two-column list and marks every even adapter position with a numbered red badge.
 * getItemOffsets picks a column from the parity of the position and gives the outer side 10 dp,
 * the inner side 5 dp and the top 10 dp. onDrawOver then paints over the children, putting a red
 * circle with a white number at the lower-right corner of each even-position child. Pixel sizes
 * are read from the application resources in AppGlobals.app, which must be non-null before this
 * class is constructed.
 */
package cn.syvivia.translator.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.AppGlobals

class ImageItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * One paint draws both the circle and the text, so style and color are reset before each draw
     * and the order of the draws matters.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Stroke is 0.5 dp plus 0.5 and is kept as a float, not rounded: density 2 gives 1.5 px.
        paint.strokeWidth = (0.5f * AppGlobals.app!!.resources.displayMetrics.density + 0.5).toFloat()
        paint.textAlign = Paint.Align.CENTER
        // Text size uses scaledDensity, so it follows the user's font scale: scaledDensity 3 gives
        // 6*3+0.5 = 18.5 px.
        paint.textSize = (6.0f * AppGlobals.app!!.resources.displayMetrics.scaledDensity + 0.5).toFloat()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val count = parent.childCount
        for (index in 0 until count) {
            val child = parent.getChildAt(index)
            // A child that is animating out can report -1 here, and since -1 % 2 is -1 it gets no
            // badge.
            val position = parent.getChildAdapterPosition(child)
            // Positions 0, 2 and 4 get badges showing 1, 2 and 3, because the label is position /
            // 2 + 1.
            if (position % 2 == 0) {
                val margin = 5
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.color = Color.RED
                // The circle is centered 5 dp right of and 5 dp below the child's corner, with a
                // radius of 5 dp, so it extends past the child into the inset.
                c.drawCircle(
                    child.right.toFloat() + (AppGlobals.app!!.resources.displayMetrics.density * margin + 0.5).toInt(),
                    child.bottom.toFloat() + (AppGlobals.app!!.resources.displayMetrics.density * margin + 0.5).toInt(),
                    (5.0f * AppGlobals.app!!.resources.displayMetrics.density + 0.5).toFloat(),
                    paint
                )
                paint.style = Paint.Style.STROKE
                paint.color = Color.WHITE
                // With Align.CENTER the text is centered on the circle's x, and its baseline sits
                // 7 dp below the child, 2 dp under the circle's center.
                c.drawText(
                    (position / 2 + 1).toString(),
                    child.right.toFloat() + (AppGlobals.app!!.resources.displayMetrics.density * margin + 0.5).toInt(),
                    child.bottom.toFloat() + (AppGlobals.app!!.resources.displayMetrics.density * 7 + 0.5).toInt(),
                    paint
                )
            }
        }
    }


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val context = parent.context
        // Parity stands in for the span index, which matches a two-span grid only while every item
        // takes exactly one span.
        val spanIndex = parent.getChildAdapterPosition(view) % 2
        // The left column gets 10 dp outside and 5 dp inside, and the right column is the mirror,
        // so the gap between columns also totals 10 dp; the bottom inset is 0.
        if (spanIndex == 0) {
            outRect.set(
                (10 * context.resources.displayMetrics.density + 0.5).toInt(),
                (10 * context.resources.displayMetrics.density + 0.5).toInt(),
                (5 * context.resources.displayMetrics.density + 0.5).toInt(),
                0
            )
        } else {
            outRect.set(
                (5 * context.resources.displayMetrics.density + 0.5).toInt(),
                (10 * context.resources.displayMetrics.density + 0.5).toInt(),
                (10 * context.resources.displayMetrics.density + 0.5).toInt(),
                0
            )
        }
    }
}
