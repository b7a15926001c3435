/*
 * Applies the same press-and-hold recording pattern as ConversationTouchListener to three targets,
 * chosen by kind. Kind 0 (SideConversationActivity) and kind 1 (ConversationFragment) mirror that
 * listener's branches, but write rotation 180, pendingPlay false and submitVoice(true). Kind 2
 * drives TranslateFragment directly: it starts the recorder, runs a one-second countdown coroutine
 * stored in countdownJob, and on release either rejects a clip that is too short or uploads the
 * recorded file. Unknown kinds return false and do nothing.
 */
package activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.SideConversationActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.fragment.ConversationFragment
import cn.syvivia.translator.fragment.TranslateFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class RecordTouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val activity = (target) as SideConversationActivity
                // These two values mark this button as the counterpart of
                // ConversationTouchListener kind 0, which writes 0 and true; they are set on every
                // event, even when the permission is missing.
                activity.binding.flProgress.rotation = 180f
                activity.pendingPlay.set(false)
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            activity.binding.flUg.isEnabled = false
                            activity.recorder.startRecording(activity)
                            activity.binding.flProgress.visibility = View.VISIBLE
                            activity.startCounter()
                        }
                        MotionEvent.ACTION_UP -> {
                            activity.binding.flUg.isEnabled = true
                            activity.recorder.stopRecording()
                            activity.finishRecording()
                            activity.binding.flProgress.visibility = View.GONE
                        }
                    }
                } else {
                    // Without RECORD_AUDIO the touch only requests the permission, and it is
                    // consumed by returning true.
                    activity.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    return true
                }
                // Returning false lets the view's own touch handling run as well.
                return false
            }
            1 -> {
                val fragment = (target) as ConversationFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.recordingInfo.startRecording(fragment.requireContext())
                        fragment.binding.pgc.progress = 60
                        fragment.binding.flProgress.visibility = View.VISIBLE
                        fragment.startCountdown()
                    }
                    MotionEvent.ACTION_UP -> {
                        fragment.recordingInfo.stopRecording()
                        // true is the only value that differs from the ConversationTouchListener
                        // kind 1 path.
                        fragment.submitVoice(true)
                        fragment.countdownJob?.cancel(null)
                        fragment.binding.flProgress.visibility = View.GONE
                    }
                }
                return false
            }
            2 -> {
                val fragment = (target) as TranslateFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.binding.pgc.progress = 60
                        fragment.binding.flProgress.visibility = View.VISIBLE
                        fragment.recorder.startRecording(fragment.requireContext())
                        // remaining is captured by the coroutine; each tick stores the decremented
                        // value, so progress reads 59 after one second and 0 after sixty, when the
                        // loop ends.
                        var remaining = 60L
                        // Counts the progress down once per second while the button is held
                        fragment.countdownJob = CoroutineScope(
                                Dispatchers.Main + fragment.jobContext).launch {
                            while (remaining != 0L) {
                                delay(1000L)
                                fragment.binding.pgc.progress = (--remaining).toInt()
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        fragment.recorder.stopRecording()
                        // Progress still above 59 means no tick has fired, so the hold lasted
                        // under about one second; a 3.5 s hold, for example, leaves progress at 57
                        // and goes on to upload.
                        if (fragment.binding.pgc.progress > 59) {
                            SimpleToast(fragment.requireContext(), "声音太短, 请重试！")
                        } else {
                            fragment.showLoading()
                            // The recorder was stopped just above, so filePath names the finished
                            // clip; the isCn flag from the language switch is sent along with the
                            // file.
                            fragment.viewModel.uploadTranslateVoiceFile(File(fragment.recorder.filePath), fragment.binding.civChangeLanguage.isCn)
                        }
                        // The countdown is cancelled on both branches, so it stops writing to the
                        // progress view once the press ends.
                        fragment.countdownJob?.cancel(null)
                        // The prompt text is reset to match the currently selected language.
                        fragment.binding.tvPressSpeak.text = fragment.getString(if (fragment.binding.civChangeLanguage.isCn) R.string.press_to_speak_cn else R.string.press_to_speak_ug)
                        fragment.binding.flProgress.visibility = View.GONE
                    }
                }
                // Unlike the other kinds, this path consumes every event, so the view's own click
                // handling does not run.
                return true
            }
            else -> return false
        }
    }
}
