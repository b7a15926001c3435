/*
 * Treats a tap on a child view of a conversation row as a play/stop toggle for that row's
 * translated speech, using the fragment's mediaPlayer and the adapter's target marker.
 */
package app.callback

import android.view.View
import cn.syvivia.translator.fragment.ConversationFragment
import cn.syvivia.translator.model.TranslateVoiceEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.coroutine.startReSynthesis

internal class ConversationItemClickListener(private val fragment: ConversationFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment
            .conversationAdapter
            .data[position]
            .let {
                it as TranslateVoiceEntity
                // While anything is playing, a tap on any row only stops and resets the player, so
                // starting a new row takes a second tap.
                if (fragment.mediaPlayer != null && fragment.mediaPlayer!!.isPlaying) {
                    fragment.mediaPlayer!!.stop()
                    fragment.mediaPlayer!!.reset()
                    fragment.conversationAdapter.stop()
                } else {
                    fragment.conversationAdapter.target(position)
                    // Without a cached URL the speech is synthesized again, and loading stays
                    // shown until the result handler hides it; with a cached URL it plays at once.
                    if (it.speechSynthesisToUrl == null) {
                        fragment.showLoading()
                        //目标语言是否为维吾尔语
                        fragment.viewModel.startReSynthesis(it.transTo == "ug", it.transRes, it.id, "to")
                    } else {
                        fragment.playAudio(it.speechSynthesisToUrl!!)
                    }
                }
            }
    }

}
