/*
 * Resizes a spacer view on each global layout pass, using the soft keyboard's height. It measures
 * how much of the root view's height lies outside the window's visible frame. It then sets
 * vResizer to half of that plus 30dp, or to 1dp when little is hidden.
 */
package app.callback

import android.graphics.Rect
import android.view.ViewTreeObserver
import cn.syvivia.translator.fragment.TranslateFragment

class ResizerLayoutListener(private val fragment: TranslateFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val visibleFrame = Rect()
        if (fragment.isVisible) {
            // Only a changed height is set: setting the params relayouts, which calls this again.
            val old = fragment.binding.vResizer.layoutParams.height
            fragment.binding.root.getWindowVisibleDisplayFrame(visibleFrame)
            val screenHeight = fragment.binding.root.rootView.height
            // Height of the whole root view minus the visible frame's height; e.g. 2400 - 1600 =
            // 800px hidden.
            val hiddenHeight = screenHeight - (visibleFrame.bottom - visibleFrame.top)
            // A large hidden area means the soft keyboard is shown
            if (hiddenHeight > 300) {
                val params = fragment.binding.vResizer.layoutParams
                // E.g. 800px hidden at density 2.0 gives 400 + (60.5 → 60) = 460px; the +0.5
                // rounds the dp-to-pixel conversion.
                params.height = (hiddenHeight / 2) +
                    (fragment.requireContext().resources.displayMetrics.density * 30 + 0.5).toInt()
                if (params.height != old) fragment.binding.vResizer.layoutParams = params
            } else {
                val params = fragment.binding.vResizer.layoutParams
                params.height = (fragment.requireContext().resources.displayMetrics.density * 1 + 0.5).toInt()
                if (params.height != old) fragment.binding.vResizer.layoutParams = params
            }
        }
    }

}
