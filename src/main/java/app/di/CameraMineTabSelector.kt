package app.di

import androidx.appcompat.widget.LinearLayoutCompat
import cn.syvivia.translator.MainActivity

/**
 * Click handler for the main tabs: type 0 selects tab 1, any other type selects tab 3.
 */
class CameraMineTabSelector(
    private val activity: MainActivity,
    private val type: Int
) : (LinearLayoutCompat) -> Unit {
    override fun invoke(view: LinearLayoutCompat) {
        // Only type 0 selects tab 1. Every other value, negatives included, selects tab 3.
        when (type) {
            0 -> {
                activity.selectTab(1)
            }

            else -> {
                activity.selectTab(3)
            }
        }
    }
}
