/*
 * Once a player is prepared, starts playback, calls play on the matching adapter and starts the
 * one-second status poll in a new IO scope. The poll stops the adapter and ends itself when
 * playback finishes.
 */
package activity

import android.media.MediaPlayer
import cn.syvivia.translator.activity.SideConversationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PlayerPreparedListener(
    val activity: SideConversationActivity,
    val useSecondPlayer: Boolean
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        mp!!.start()
        if (useSecondPlayer) activity.cnAdapter.play() else activity.ugAdapter.play()
        CoroutineScope(Dispatchers.IO).launch {
            playStatusCheck(activity, useSecondPlayer)
        }
    }
}
