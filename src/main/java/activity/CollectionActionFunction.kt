/*
 * Refreshes the collection list or plays audio for the owning activity, depending on a fixed kind.
 * The playback branch shares the activity's MediaPlayer, which is created lazily and then kept. It
 * raises a muted music stream before loading. It then sets the source, registers the activity as
 * the prepared listener and prepares asynchronously, so what happens after preparation is up to
 * the activity's callback.
 */
package activity

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import app.log.LogHub
import cn.syvivia.translator.activity.MyCollectionActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.model.TransHistoryEntity
import app.util.audioManager

/**
 * Callbacks of [MyCollectionActivity]: kind 0 shows the given list in the adapter,
 * any other kind plays the given audio source.
 */
class CollectionActionFunction(private val owner: MyCollectionActivity, private val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                p1 as MutableList<TransHistoryEntity>

                owner.homeConvAdapter.setNewInstance(p1)


                return Unit
            }

            else -> {
                p1 as String

                val audioManager = owner.audioManager()
                val currentVolume =
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

                LogHub.broadcaster.log("音量大小：${currentVolume}")

                // A zero music volume is raised to a third of the maximum; for example, a maximum
                // of 15 gives 15 / 3 = 5. Flag 0 shows no system volume UI.
                if (currentVolume == 0) {
                    SimpleToast(owner, "音量为0,已自动调整音量！")
                    val maxVolume = audioManager.getStreamMaxVolume(
                        AudioManager.STREAM_MUSIC
                    )
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC, maxVolume / 3, 0
                    )
                }
                // The player is built once with music content attributes and stored on the
                // activity, so later calls reuse it.
                if (owner.mediaPlayer == null) {
                    owner.mediaPlayer = MediaPlayer()
                    val attr = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()

                    owner.mediaPlayer!!.setAudioAttributes(attr)
                }
                owner.mediaPlayer!!.setDataSource(p1)
                owner.mediaPlayer!!.setOnPreparedListener(owner)
                owner.mediaPlayer!!.prepareAsync()
            }
        }
    }
}
