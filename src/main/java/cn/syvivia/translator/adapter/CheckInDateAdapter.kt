/*
 * Renders the day cells of a month grid, where each item pairs a day number with a flag. Flagged
 * days that appear in checkInDate get a blue fill with white text. Other flagged days get white
 * with dark grey text, and unflagged days get grey text on white.
 */
package cn.syvivia.translator.adapter

import android.graphics.Color
import android.icu.util.Calendar
import cn.syvivia.translator.base.BaseBindingAdapter
import cn.syvivia.translator.base.VBViewHolder
import cn.syvivia.translator.databinding.ItemMonthDayBinding

class CheckInDateAdapter : BaseBindingAdapter<ItemMonthDayBinding, Pair<Int, Boolean>>() {
    private val calendar = Calendar.getInstance()
    /**
     * Callers fill this list with day numbers. convert only checks whether a day is in it, so rows
     * must be rebound after the list changes.
     */
    val checkInDate = mutableListOf<Int>()
    override fun convert(holder: VBViewHolder<ItemMonthDayBinding>, item: Pair<Int, Boolean>) {
        if (!item.second) {
            holder.vb.root.setTextColor(Color.GRAY)
            holder.vb.root.soldColor = Color.WHITE
        } else {
            if (checkInDate.contains(item.first)) {
                holder.vb.root.soldColor = Color.BLUE
                holder.vb.root.setTextColor(Color.WHITE)
            } else {
                holder.vb.root.soldColor = Color.WHITE
                holder.vb.root.setTextColor(Color.parseColor("#4d4d4d"))
            }
        }
        holder.vb.root.text = item.first.toString()
    }
}
