/*
 * Gives every RecyclerView item the same fixed inset on each side, in pixels from the constructor,
 * with each side defaulting to zero.
 */
package cn.syvivia.translator.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MainItemDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // set overwrites whatever the superclass wrote, so these four values are the whole offset.
        outRect.set(left, top, right, bottom)
    }
}
