package app.callback

import cn.syvivia.translator.fragment.ConversationFragment

// ConversationFragment's private members under the names the helpers here use.
internal val ConversationFragment.mediaPlayer get() = player
internal val ConversationFragment.viewModel get() = conversationVM
internal val ConversationFragment.recordingInfo get() = recorder
