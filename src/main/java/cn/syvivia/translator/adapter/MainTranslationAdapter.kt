/*
 * Shows translation-history cards, each with a playable top source text, a playable bottom result,
 * and a collect icon. The full convert sets fonts, icon placement and button visibility from the
 * language codes. The payload overload applies the integer codes listed in the comment above it.
 * Callers choose a row and a side with target, then call play or stop. Starting one side resets
 * the other side's icon, and target stops the previous row's side.
 */
package cn.syvivia.translator.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import cn.syvivia.translator.R
import cn.syvivia.translator.base.BaseBindingAdapter
import cn.syvivia.translator.base.VBViewHolder
import cn.syvivia.translator.databinding.ItemTranslationBinding
import cn.syvivia.translator.model.TransHistoryEntity
import com.chad.library.adapter.base.module.DraggableModule
import app.common.applyCustomFont
import rtl.fixRTLCustom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainTranslationAdapter :
    BaseBindingAdapter<ItemTranslationBinding, TransHistoryEntity>(),
    DraggableModule {
    /**
     * Row chosen for playback, or -1 when none. topBottomFlag is true for the top source player
     * and false for the bottom one.
     */
    private var playingPosition: Int = -1
    private var topBottomFlag = false
    /**
     * Formats transTime, given in milliseconds, as year·month·day followed by 24-hour time.
     */
    private val sf = SimpleDateFormat("yyyy·MM·dd HH:mm:ss", Locale.CHINA)

    init {
        // Taps on these views are reported through the adapter's child-click listener rather than
        // handled here.
        addChildClickViewIds(
            R.id.iv_play,
            R.id.iv_copy,
            R.id.iv_collect,
            R.id.iv_enlarge,
            R.id.iv_top_play,
            R.id.tv_content_1,
            R.id.tv_content_2,
            R.id.iv_ai
        )
    }

    override fun convert(
        holder: VBViewHolder<ItemTranslationBinding>,
        item: TransHistoryEntity
    ) {
        val topLp = holder.vb.ivTopPlay.layoutParams as FrameLayout.LayoutParams
        // A source of cn puts the top play icon on the left and uses the custom font. Any other
        // source puts it on the right and uses the ug font.
        if (item.transFrom == "cn") {
            topLp.gravity = Gravity.LEFT
            applyCustomFont(holder.vb.tvContent1)
        } else {
            topLp.gravity = Gravity.RIGHT
            holder.vb.tvContent1.typeface = ResourcesCompat.getFont(context, R.font.ug)
        }
        // The enlarge and AI buttons appear only for results translated into cn.
        if (item.transTo == "cn") {
            holder.vb.ivEnlarge.visibility = View.VISIBLE
            holder.vb.ivAi.visibility = View.VISIBLE
            applyCustomFont(holder.vb.tvContent2)
        } else {
            holder.vb.ivEnlarge.visibility = View.GONE
            holder.vb.ivAi.visibility = View.GONE
            holder.vb.tvContent2.typeface = ResourcesCompat.getFont(context, R.font.ug)
        }
        holder.vb.ivTopPlay.layoutParams = topLp
        // Each step is wrapped in runCatching, so a thrown exception from fixRTLCustom or from
        // formatting leaves that view's text unchanged and binding continues.
        runCatching { holder.vb.tvContent1.text = "　　" + item.transCont.fixRTLCustom() }
        runCatching { holder.vb.tvContent2.text = item.transRes.fixRTLCustom() }
        runCatching { holder.vb.tvTime.text = sf.format(Date(item.transTime)) }
        if (item.isCollected == 0) {
            holder.vb.ivCollect.setImageResource(R.drawable.ic_home_collect)
        } else {
            holder.vb.ivCollect.setImageResource(R.drawable.ic_home_collected)
        }
        holder.vb.ivPlay.visibility = View.VISIBLE
        holder.vb.ivTopPlay.visibility = View.VISIBLE
    }

    // Payloads: 0/1 start/stop top playback, 2/3 start/stop bottom playback, 5/6 collected/not collected
    override fun convert(
        holder: VBViewHolder<ItemTranslationBinding>,
        item: TransHistoryEntity,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            // A non-Int payload or an unlisted code matches no branch and leaves the row as it is.
            when (payloads[0] as? Int) {
                0 -> {
                    holder.vb.ivTopPlay.setImageResource(R.drawable.anim_audio_playing_green)
                    val animation = holder.vb.ivTopPlay.drawable as AnimationDrawable
                    animation.start()
                    // Starting the top playback resets the bottom icon, so the two sides never
                    // animate together.
                    stopBottom(holder)
                }
                1 -> stopTop(holder)
                2 -> {
                    stopTop(holder)
                    holder.vb.ivPlay.setImageResource(R.drawable.anim_audio_playing_green)
                    val animation = holder.vb.ivPlay.drawable as AnimationDrawable
                    animation.start()
                }
                3 -> stopBottom(holder)
                5 -> holder.vb.ivCollect.setImageResource(R.drawable.ic_home_collected)
                6 -> holder.vb.ivCollect.setImageResource(R.drawable.ic_home_collect)
            }
        }
    }

    private fun stopBottom(holder: VBViewHolder<ItemTranslationBinding>) {
        if (holder.vb.ivPlay.drawable is AnimationDrawable) {
            val animation = holder.vb.ivPlay.drawable as AnimationDrawable
            animation.stop()
        }
        holder.vb.ivPlay.setImageResource(R.drawable.ic_media_start)
    }

    private fun stopTop(holder: VBViewHolder<ItemTranslationBinding>) {
        if (holder.vb.ivTopPlay.drawable is AnimationDrawable) {
            val animation = holder.vb.ivTopPlay.drawable as AnimationDrawable
            animation.stop()
        }
        holder.vb.ivTopPlay.setImageResource(R.drawable.ic_media_start)
    }

    fun play() {
        // Sends code 0 to start the top animation or 2 to start the bottom one, depending on the
        // side chosen in target.
        notifyItemChanged(
            playingPosition, if (topBottomFlag) {
                0
            } else {
                2
            }
        )
    }

    fun stop() {
        if (playingPosition == -1) {
            return
        }
        // Sends the matching stop code, 1 for top or 3 for bottom, then clears the chosen row.
        notifyItemChanged(
            playingPosition, if (topBottomFlag) {
                1
            } else {
                3
            }
        )
        playingPosition = -1
    }

    fun target(playingPosition: Int, topBottomFlag: Boolean) {
        if (this.playingPosition != -1) {
            // Stops whichever side was playing on the previous row before recording the new row
            // and side.
            notifyItemChanged(
                this.playingPosition, if (this.topBottomFlag) {
                    1
                } else {
                    3
                }
            )
        }
        this.playingPosition = playingPosition
        this.topBottomFlag = topBottomFlag
    }
}
