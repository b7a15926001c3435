/*
 * Reacts to conversation-screen events for a ConversationFragment, chosen by the tag given at
 * construction. Tag 0 hides loading and toasts a message, tag 1 swaps in a new list, and any other
 * tag opens SideConversationActivity.
 */
package app.callback

import app.ui.ActivityLauncher
import cn.syvivia.translator.activity.SideConversationActivity
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.fragment.ConversationFragment
import cn.syvivia.translator.model.TranslateVoiceEntity
import com.github.garvito.view.ShapeableFrameLayout

internal class ConversationActionHandler(
    private val fragment: ConversationFragment,
    private val tag: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (tag) {
            0 -> {
                p1 as String
                fragment.hideLoading()
                SimpleToast(fragment.requireContext(), p1)
            }

            1 -> {
                p1 as MutableList<TranslateVoiceEntity>
                // setNewInstance replaces the list rather than appending to it, so p1 must hold
                // the full conversation.
                fragment.conversationAdapter.setNewInstance(p1)
            }

            else -> {
                p1 as ShapeableFrameLayout
                //打开全屏对话界面
                ActivityLauncher.launchActivity(fragment.requireContext(), SideConversationActivity::class.java)
            }
        }
    }

}
