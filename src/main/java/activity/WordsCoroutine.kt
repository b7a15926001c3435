package activity

import cn.syvivia.translator.activity.WordsActivity
import kotlinx.coroutines.delay

/**
 * Hides the loading view after a one second delay.
 */
internal suspend fun WordsActivity.smartHideLoading() {
    // If the coroutine is cancelled during the delay, the loading view is not hidden.
    delay(1000)
    hideLoading()
}
