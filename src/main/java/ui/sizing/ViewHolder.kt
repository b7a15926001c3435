package ui.sizing

import android.view.View

/**
 * A view whose size is measured, and whether it was attached when taken.
 */
interface ViewHolder<out T : View> {
    val view: T
    val attached: Boolean
}
