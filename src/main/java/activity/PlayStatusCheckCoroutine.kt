/*
 * Polls once a second, in the caller's scope, until the activity's media player stops playing. It
 * then calls stop on the matching adapter on the main thread, resets the player and cancels that
 * scope.
 */
package activity

import cn.syvivia.translator.activity.SideConversationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.playStatusCheck(activity: SideConversationActivity, useSecondPlayer: Boolean) {
    repeat(Int.MAX_VALUE) {
        delay(1000L)
        if (!activity.mediaPlayer!!.isPlaying) {
            withContext(Dispatchers.Main) {
                if (useSecondPlayer) activity.cnAdapter.stop() else activity.ugAdapter.stop()
            }
            activity.mediaPlayer!!.reset()
            // playback is over: cancelling the scope ends the polling at the next delay
            cancel()
        }
    }
}
