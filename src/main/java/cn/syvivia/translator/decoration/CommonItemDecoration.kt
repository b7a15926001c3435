/*
 * Draws a thin divider under each visible RecyclerView child. getItemOffsets reserves space below
 * every item, and onDraw paints a line at each child's bottom edge. Both methods use dividerHeight
 * when it is given, or else one dp rounded to pixels.
 */
package cn.syvivia.translator.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

class CommonItemDecoration(private val dividerHeight: Int? = null, private val dividerColor: Int? = null) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Fallback is 1 dp rounded to the nearest pixel: at density 2.75, 1*2.75+0.5 = 3.25, which
        // truncates to 3 px.
        outRect.bottom = dividerHeight ?: (1 * view.context.resources.displayMetrics.density + 0.5).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = dividerColor ?: Color.parseColor("#14000000")
            strokeWidth = dividerHeight?.toFloat() ?: (1 * parent.context.resources.displayMetrics.density + 0.5).toInt().toFloat()
        }
        for (i in 0 until parent.childCount) {
            val child = parent[i]
            // The line runs from x=0 to the child's right edge at the child's bottom, and Paint
            // centers the stroke on that y.
            c.drawLine(0f, child.bottom.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
