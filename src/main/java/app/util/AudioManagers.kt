/*
 * Fetches the system AudioManager from any Context.
 */
package app.util

import android.content.Context
import android.media.AudioManager

/**
 * If the lookup returns null, the cast throws.
 */
fun Context.audioManager() = getSystemService(Context.AUDIO_SERVICE) as AudioManager
