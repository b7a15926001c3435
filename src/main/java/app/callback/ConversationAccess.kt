package app.callback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.common.AudioRecorder
import cn.syvivia.translator.fragment.ConversationFragment

// ConversationFragment's private members under the names the helpers here use.
internal val ConversationFragment.mediaPlayer get() = player
internal val ConversationFragment.viewModel get() = conversationVM
internal val ConversationFragment.recordingInfo get() = recorder
internal fun AudioRecorder.stop() = stopRecording()

/** Observes with one of the (Any?) -> Unit handlers here. */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, handler: (Any?) -> Unit) = observe(owner, Observer<T> { handler(it) })
