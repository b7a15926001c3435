package statusbar

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * The screens' status-bar set-up, over ImmersionBar under the names they call it by; each call
 * applies at once: a transparent status bar, dark ("light mode") icons.
 */
class StatusBarHelper private constructor(private val bar: ImmersionBar) {
    fun setTransparent() = bar.transparentStatusBar().init()
    fun setupTransparent() = setTransparent()
    fun makeEdgeToEdge() = setTransparent()
    fun transparentStatusBar() = setTransparent()
    fun prepare() = setTransparent()
    fun setDarkIcons() = bar.statusBarDarkFont(true).init()
    fun setLightMode() = setDarkIcons()
    fun enableLightStatusBar() = setDarkIcons()
    fun setupLightStatusBar() = setDarkIcons()
    fun init() = bar.init()
    fun commit() = bar.init()

    companion object {
        fun of(activity: Activity) = StatusBarHelper(ImmersionBar.with(activity))
        fun with(activity: Activity) = of(activity)
        fun create(activity: Activity) = of(activity)
        fun attach(activity: Activity) = of(activity)
    }
}

/** The status bar's height in pixels, for margins below it. */
class StatusBarInfo(activity: Activity) {
    val height = ImmersionBar.getStatusBarHeight(activity)
}
