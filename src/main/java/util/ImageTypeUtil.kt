package util

import android.content.Context
import android.media.AudioManager

/** Static helpers that the screens call under this name. */
object ImageTypeUtil {
    @JvmStatic
    fun getAudioManager(context: Context): AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
