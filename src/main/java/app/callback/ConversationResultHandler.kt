/*
 * Applies conversation results to a ConversationFragment. Tag 0 appends a new entry; any other tag
 * stores a re-synthesized audio URL on the targeted row, saves it and plays it.
 */
package app.callback

import cn.syvivia.translator.fragment.ConversationFragment
import cn.syvivia.translator.model.TranslateVoiceEntity
import app.coroutine.startUpdateVoiceUrl

internal class ConversationResultHandler(
    private val fragment: ConversationFragment,
    private val tag: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (tag) {
            0 -> {
                p1 as TranslateVoiceEntity?
                fragment.hideLoading()
                fragment.conversationAdapter.addData(p1!!)
            }

            else -> {
                p1 as String?
                fragment.hideLoading()
                fragment.conversationAdapter.targetItem()?.let {
                    it.speechSynthesisToUrl = p1
                    fragment.viewModel.startUpdateVoiceUrl(it)
                }
                // Playback happens even when targetItem() is null, and p1!! throws if the URL is
                // null.
                fragment.playAudio(p1!!)
            }
        }
    }

}
