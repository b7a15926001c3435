package app.di

import androidx.appcompat.widget.LinearLayoutCompat
import cn.syvivia.translator.MainActivity

/**
 * Click handler for the main tabs: type 0 selects tab 0, any other type selects tab 2.
 */
class TranslateConversationTabSelector(
    private val activity: MainActivity,
    private val type: Int
) : (LinearLayoutCompat) -> Unit {
    override fun invoke(view: LinearLayoutCompat) {
        // Only type 0 selects tab 0. Every other value, negatives included, selects tab 2.
        when (type) {
            0 -> {
                activity.selectTab(0)
            }

            else -> {
                activity.selectTab(2)
            }
        }
    }
}
