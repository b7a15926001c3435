package ui.sizing

import android.view.View
import android.view.ViewTreeObserver

/**
 * Removes the pre-draw listener when invoked, from the given observer while it is alive,
 * otherwise from the view's current observer.
 *
 */
internal class PreDrawRemover(
    private val viewRef: ViewHolder<View>,
    private val observer: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnPreDrawListener
) : (Throwable?) -> Unit {
    /**
     * The throwable is ignored, so removal is the same on completion and on failure.
     */
    override fun invoke(throwable: Throwable?) {
        // A dead observer cannot be modified, so the view's current observer is used instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            viewRef.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
