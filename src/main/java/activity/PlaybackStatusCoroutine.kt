package activity

import cn.syvivia.translator.activity.MyCollectionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 *  Handle playback status, 每隔1s check一次状态
 */
internal suspend fun MyCollectionActivity.playStatusCheck(scope: CoroutineScope) {
    // Checks once per second until playback stops; cancelling the scope then ends the polling.
    repeat(Int.MAX_VALUE) {
        delay(1000)
        // mediaPlayer must be non-null here, otherwise !! throws.
        if (!mediaPlayer!!.isPlaying) {
            withContext(Dispatchers.Main) {
                homeConvAdapter.stop()
            }
            // Reset returns the player to idle, so the next setDataSource works.
            mediaPlayer!!.reset()
            scope.cancel()
            scope.ensureActive()
        }
    }
}
