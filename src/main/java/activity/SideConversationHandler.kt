/*
 * Result and click callbacks for SideConversationActivity, selected by kind: kind 0 plays a
 * returned voice clip, kind 1 appends a translated entry to both language lists, and any other
 * kind flips the main layout. Both result paths hide the loading indicator first.
 */
package activity

import androidx.appcompat.widget.AppCompatImageView
import cn.syvivia.translator.activity.SideConversationActivity
import cn.syvivia.translator.model.TranslateVoiceEntity
import cn.syvivia.translator.model.TranslateVoiceModel

class SideConversationHandler(private val owner: SideConversationActivity, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                it as TranslateVoiceModel
                owner.hideLoading()
                // The second argument is true only when language equals "cn" exactly.
                owner.playAudio(it.voiceUrl, it.language == "cn")
            }
            1 -> {
                it as TranslateVoiceEntity
                owner.hideLoading()
                // The same entity is added to both adapters, so the two lists stay in step.
                owner.ugAdapter.addData(it)
                owner.cnAdapter.addData(it)
            }
            else -> {
                it as AppCompatImageView
                // Any rotation other than exactly 0 resets to 0, so the layout alternates between
                // upright and upside down.
                owner.binding.clMain.rotation = if (owner.binding.clMain.rotation == 0f) 180f else 0f
            }
        }
        return Unit
    }
}
