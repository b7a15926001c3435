/*
 * Forwards a click only when at least 500 ms have passed since the last forwarded click. For
 * example, clicks at 1000 and 1300 ms forward only the first.
 */
package app.ui

import android.view.View

class DebouncedClickListener<T: View>(
    private val listener: (T) -> Unit,
) : View.OnClickListener {

    var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= 500) {
            lastClickTime = currentTime
            listener(v as T)
        }
    }
}
