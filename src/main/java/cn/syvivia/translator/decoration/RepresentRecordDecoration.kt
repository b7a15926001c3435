/*
 * Frames list items with teal lines. getItemOffsets reserves one dp under each item. onDraw
 * paints, within the parent's horizontal padding, a bottom bar and thin left and right bars for
 * each visible child except the last one in the child list.
 */
package cn.syvivia.translator.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RepresentRecordDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 1 dp rounded to pixels: density 3 gives 3 px.
        outRect.bottom = (1 * parent.context.resources.displayMetrics.density + 0.5).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val paint = Paint().apply {
            color = Color.parseColor("#02BEC8")
        }
        val left: Int = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Subtracting one skips the last attached child, which is not necessarily the adapter's
        // last item.
        val childCount: Int = parent.childCount - 1
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
            // The bar ends 1 dp + 0.5 below the child's margin edge and is kept as a float, for
            // example 3.5 px at density 3. The side bars reuse this bottom so they meet the bar.
            val bottom: Float = (child.bottom + params.bottomMargin).toFloat() +
                    (1 * parent.context.resources.displayMetrics.density + 0.5).toFloat()
            c.drawRect(left.toFloat(), (child.bottom + params.bottomMargin).toFloat(), right.toFloat(), bottom, paint)
            c.drawRect(left.toFloat(), child.top.toFloat(), left +
                    (1 * parent.context.resources.displayMetrics.density + 0.5).toFloat(), bottom, paint)
            c.drawRect(right - (1 * parent.context.resources.displayMetrics.density + 0.5).toFloat(),
                child.top.toFloat(), right.toFloat(), bottom, paint)
        }
    }
}
