package activity

import cn.syvivia.translator.activity.SideConversationActivity
import cn.syvivia.translator.fragment.ConversationFragment

// The screens' private members under the names the helpers here use.
internal val SideConversationActivity.pendingPlay get() = pendingPlayFlag
internal val SideConversationActivity.recorder get() = voiceRecorder
internal val SideConversationActivity.counterJob get() = counter
internal val SideConversationActivity.mediaPlayer get() = player
internal val SideConversationActivity.permissionLauncher get() = recordPermission
internal fun SideConversationActivity.startCounter() = startCounting()
internal fun SideConversationActivity.finishRecording() = finishVoice()
internal fun SideConversationActivity.playAudio(filePath: String, play1: Boolean) = play(filePath, play1)
internal val ConversationFragment.recordingInfo get() = recorder
internal val ConversationFragment.countdownJob get() = countdown
