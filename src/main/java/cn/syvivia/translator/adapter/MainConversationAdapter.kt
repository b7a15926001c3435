/*
 * Shows voice-translation conversation bubbles and animates the play icon of one chosen row. The
 * full convert sizes each bubble to 60% of the screen width and sets its color and direction from
 * the target language. Callers pick a row with target, then call play or stop. These post Boolean
 * payloads through notifyItemChanged, so only the icon is redrawn.
 */
package cn.syvivia.translator.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import cn.syvivia.translator.R
import cn.syvivia.translator.base.BaseBindingAdapter
import cn.syvivia.translator.base.VBViewHolder
import cn.syvivia.translator.databinding.ItemConversationLeftBinding
import cn.syvivia.translator.model.TranslateVoiceEntity
import com.chad.library.adapter.base.module.DraggableModule

class MainConversationAdapter : BaseBindingAdapter<ItemConversationLeftBinding, TranslateVoiceEntity>(),
    DraggableModule {
    /**
     * Bubble width is 60% of the screen; for example, 1080 px gives 648.
     */
    private val adaptiveWidth by lazy {
        (context.resources.displayMetrics.widthPixels * 0.6).toInt()
    }
    /**
     * This is 40% of the screen width minus 12 dp rounded to pixels. At 1080 px and density 3,
     * that gives 432 - 36 = 396.
     */
    private val adaptiveMargin by lazy {
        ((context.resources.displayMetrics.widthPixels * 0.4).toInt()) - ((context.resources.displayMetrics.density * 12 + 0.5).toInt())
    }

    /**
     * Index of the row chosen for playback, or -1 when no row is chosen.
     */
    private var playingPosition: Int = -1

    init {
        addChildClickViewIds(
            R.id.iv_play
        )
    }

    override fun convert(
        holder: VBViewHolder<ItemConversationLeftBinding>,
        item: TranslateVoiceEntity,
    ) {
        holder.vb.slRoot.layoutParams = (holder.vb.slRoot.layoutParams as FrameLayout.LayoutParams).apply {
            width = adaptiveWidth
        }
        holder.vb.tv1.text = item.transCont
        holder.vb.tv2.text = "　　" + item.transRes
        // Target cn uses the error color with right-to-left layout, and ug uses inverse-surface
        // with left-to-right. Any other value keeps the recycled view's previous color and
        // direction.
        when (item.transTo) {
            "cn" -> {
                holder.vb.slRoot.soldColor = context.resources.getColor(R.color.md_theme_dark_error, null)
                holder.vb.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }

            "ug" -> {
                holder.vb.slRoot.soldColor = context.resources.getColor(R.color.md_theme_dark_inverseSurface, null)
                holder.vb.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }
        holder.vb.ivPlay.visibility = View.VISIBLE
        val ivPlayLp = holder.vb.ivPlay.layoutParams as FrameLayout.LayoutParams
        val tv2Lp = holder.vb.tv2.layoutParams as FrameLayout.LayoutParams
        // Every target other than ug pins the play icon and the translation text to the left.
        if (item.transTo == "ug") {
            ivPlayLp.gravity = Gravity.RIGHT
            tv2Lp.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        } else {
            ivPlayLp.gravity = Gravity.LEFT
            tv2Lp.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        }
        holder.vb.ivPlay.layoutParams = ivPlayLp
        holder.vb.tv2.layoutParams = tv2Lp
    }

    override fun convert(
        holder: VBViewHolder<ItemConversationLeftBinding>,
        item: TranslateVoiceEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // A full bind carries no payload. Otherwise the first payload is the Boolean sent by play,
        // stop or target.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val p = payloads[0] as Boolean
            if (p) {
                holder.vb.ivPlay.setImageResource(R.drawable.anim_audio_playing_green)
                val animation = holder.vb.ivPlay.drawable as AnimationDrawable
                animation.start()
            } else {
                // The animation is stopped only if one is set, because the idle icon is a plain
                // drawable.
                if (holder.vb.ivPlay.drawable is AnimationDrawable) {
                    val animation = holder.vb.ivPlay.drawable as AnimationDrawable
                    animation.stop()
                }
                holder.vb.ivPlay.setImageResource(R.drawable.ic_conversation_play_green)
            }
        }
    }

    fun play() {
        // Sends true to the chosen row to start its animation, so target must be called first.
        notifyItemChanged(playingPosition, true)
    }

    fun stop() {
        if (playingPosition == -1) {
            return
        }
        notifyItemChanged(playingPosition, false)
        playingPosition = -1
    }

    fun target(playingPosition: Int) {
        // When switching rows, false is first sent to the old row so its animation stops.
        if (this.playingPosition != -1) {
            notifyItemChanged(this.playingPosition, false)
        }
        this.playingPosition = playingPosition
    }

    fun targetItem(): TranslateVoiceEntity? {
        return if (playingPosition == -1) {
            null
        } else {
            data[playingPosition]
        }
    }

    companion object {
        fun adaptiveMargin(adapter: MainConversationAdapter): Int = adapter.adaptiveMargin
        fun computeAdaptiveWidth(adapter: MainConversationAdapter): Int = adapter.adaptiveWidth
    }
}
