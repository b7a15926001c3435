package statusbar

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * The screens' status-bar set-up, over ImmersionBar; each call applies at once: a transparent
 * status bar, dark ("light mode") icons.
 */
class StatusBarHelper private constructor(private val bar: ImmersionBar) {
    fun setTransparent() = bar.transparentStatusBar().init()
    fun setDarkIcons() = bar.statusBarDarkFont(true).init()
    fun init() = bar.init()

    companion object {
        fun of(activity: Activity) = StatusBarHelper(ImmersionBar.with(activity))
    }
}

/** The status bar's height in pixels, for margins below it. */
class StatusBarInfo(activity: Activity) {
    val height = ImmersionBar.getStatusBarHeight(activity)
}
