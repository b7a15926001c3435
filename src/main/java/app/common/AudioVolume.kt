package app.common

import android.media.AudioManager

// The screens read the music volume from getSystemService(AudioManager::class.java), which
// android-all 35 marks nullable; the audio service is always there.
fun AudioManager?.getStreamVolume(streamType: Int): Int = this!!.getStreamVolume(streamType)

fun AudioManager?.getStreamMaxVolume(streamType: Int): Int = this!!.getStreamMaxVolume(streamType)

fun AudioManager?.setStreamVolume(streamType: Int, index: Int, flags: Int) = this!!.setStreamVolume(streamType, index, flags)
