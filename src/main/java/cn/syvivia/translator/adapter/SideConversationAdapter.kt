/*
 * Binds conversation rows in a list whose rows can be dragged, and tracks which row's audio is
 * playing. The constructor flag picks, for every row, which of the item's two texts is shown and
 * whether the row is laid out left-to-right or mirrored. Play state changes go through partial
 * refreshes. target records a row and sends false to the row recorded before it, play sends true
 * to the recorded row, and stop sends false and clears it, so target must come before play.
 */
package cn.syvivia.translator.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import cn.syvivia.translator.R
import cn.syvivia.translator.base.BaseBindingAdapter
import cn.syvivia.translator.base.VBViewHolder
import cn.syvivia.translator.databinding.ItemConversationCenterBinding
import cn.syvivia.translator.model.TranslateVoiceEntity
import com.chad.library.adapter.base.module.DraggableModule

class SideConversationAdapter(private val cnFlag: Boolean) :
    BaseBindingAdapter<ItemConversationCenterBinding, TranslateVoiceEntity>(), DraggableModule {

    /**
     * Adapter position of the row whose icon animates; -1 means none, and only target and stop
     * change it.
     */
    var playingPosition: Int = -1
        private set

    init {
        // Registers the play icon so BRVAH child-click listeners fire when it is tapped.
        addChildClickViewIds(R.id.iv_play)
    }

    override fun convert(holder: VBViewHolder<ItemConversationCenterBinding>, item: TranslateVoiceEntity) {
        (holder.vb.ivPlay.layoutParams as FrameLayout.LayoutParams).let {
            if (cnFlag) {
                // With the flag set, transTo "cn" shows transRes and any other value shows
                // transCont; the else branch swaps these. Both get two full-width spaces in front.
                holder.vb.tv2.text =
                    if (item.transTo == "cn") "　　${item.transRes}" else "　　${item.transCont}"
                holder.vb.slRoot.soldColor = context.resources.getColor(R.color.md_theme_dark_error, null)
                it.gravity = Gravity.LEFT
                holder.vb.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
            } else {
                holder.vb.tv2.text =
                    if (item.transTo == "cn") "　　${item.transCont}" else "　　${item.transRes}"
                holder.vb.slRoot.soldColor = context.resources.getColor(R.color.md_theme_dark_inverseSurface, null)
                it.gravity = Gravity.RIGHT
                holder.vb.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            // Assigning the params back makes the new gravity take effect.
            holder.vb.ivPlay.layoutParams = it
        }
    }

    override fun convert(holder: VBViewHolder<ItemConversationCenterBinding>, item: TranslateVoiceEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        //可选部分刷新，参考是否传入了Payloads数据
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val payload = payloads[0]
            // Only the first payload is read, and it must be a Boolean: true starts the animated
            // icon, false stops it and restores the still icon.
            if (payload as Boolean) {
                holder.vb.ivPlay.setImageResource(R.drawable.anim_audio_playing_green)
                val anim: AnimationDrawable = holder.vb.ivPlay.drawable as AnimationDrawable
                anim.start()
            } else {
                if (holder.vb.ivPlay.drawable is AnimationDrawable) {
                    val anim: AnimationDrawable = holder.vb.ivPlay.drawable as AnimationDrawable
                    anim.stop()
                }
                holder.vb.ivPlay.setImageResource(R.drawable.ic_conversation_play_green)
            }
        }
    }

    fun play() {
        notifyItemChanged(playingPosition, true)
    }

    fun stop() {
        if (playingPosition != -1) {
            notifyItemChanged(playingPosition, false)
            playingPosition = -1
        }
    }

    fun target(playingPosition: Int) {
        if (this.playingPosition != -1) {
            notifyItemChanged(this.playingPosition, false)
        }
        this.playingPosition = playingPosition
    }
}
