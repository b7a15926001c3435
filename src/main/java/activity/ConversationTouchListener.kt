/*
 * Drives press-and-hold voice recording, plus one search-box touch rule, selected by kind. Kind 0
 * serves SideConversationActivity: every touch resets the progress rotation and sets pendingPlay
 * to true, then recording starts on ACTION_DOWN and stops and is finished on ACTION_UP, but only
 * once RECORD_AUDIO is granted. Kind 1 serves ConversationFragment with the same down and up
 * pairing, submitting the voice with false. Any other kind treats target as a material SearchView.
 */
package activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import cn.syvivia.translator.activity.SideConversationActivity
import cn.syvivia.translator.fragment.ConversationFragment

class ConversationTouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // Rotation 0 and pendingPlay true set this button apart from the one handled by
                // RecordTouchListener kind 0, which writes 180 and false; both writes happen on
                // every event, before the permission check.
                val activity = (target) as SideConversationActivity
                activity.binding.flProgress.rotation = 0f
                activity.pendingPlay.set(true)
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            activity.binding.flCn.isEnabled = false
                            activity.recorder.startRecording(activity)
                            activity.binding.flProgress.visibility = View.VISIBLE
                            activity.startCounter()
                        }
                        MotionEvent.ACTION_UP -> {
                            activity.binding.flCn.isEnabled = true
                            activity.recorder.stopRecording()
                            activity.finishRecording()
                            activity.counterJob?.cancel(null)
                            activity.binding.flProgress.visibility = View.GONE
                        }
                    }
                } else {
                    // Without the permission the touch only launches the request, and returning
                    // true consumes it so no recording starts.
                    activity.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    return true
                }
                // Returning false leaves the event to the view's own touch handling, so its
                // pressed and click behaviour still run.
                return false
            }
            1 -> {
                val fragment = (target) as ConversationFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.recordingInfo.startRecording(fragment.requireContext())
                        // Progress is reset to 60 on every press, so each hold starts from a full
                        // count.
                        fragment.binding.pgc.progress = 60
                        fragment.binding.flProgress.visibility = View.VISIBLE
                        fragment.startCountdown()
                    }
                    MotionEvent.ACTION_UP -> {
                        fragment.recordingInfo.stopRecording()
                        // Passing false is the only difference from the fragment path in
                        // RecordTouchListener kind 1, which passes true.
                        fragment.submitVoice(false)
                        fragment.countdownJob?.cancel(null)
                        fragment.binding.flProgress.visibility = View.GONE
                    }
                }
                return false
            }
            else -> {
                val searchView = (target) as com.google.android.material.search.SearchView
                // The keyboard is hidden only in adjust-nothing mode, and the event is never consumed.
                if (searchView.isAdjustNothingSoftInputMode()) {
                    searchView.clearFocusAndHideKeyboard()
                }
                return false
            }
        }
    }
}
