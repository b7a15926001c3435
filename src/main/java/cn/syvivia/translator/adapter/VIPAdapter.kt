/*
 * Binds VIP plan rows as a single-choice list. Each row shows a price, a description and the date
 * the plan would end if bought today, and the row at mPosition is drawn checked. A Boolean payload
 * flips only the checked state without rebinding the texts.
 */
package cn.syvivia.translator.adapter

import cn.syvivia.translator.R
import cn.syvivia.translator.base.BaseBindingAdapter
import cn.syvivia.translator.base.VBViewHolder
import cn.syvivia.translator.databinding.ItemVipBinding
import cn.syvivia.translator.model.VipModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VIPAdapter : BaseBindingAdapter<ItemVipBinding, VipModel>() {
    /**
     * Selected row index, 0 by default so the first row starts checked; the adapter never changes
     * it itself.
     */
    var mPosition = 0
    private val sf = SimpleDateFormat("yyy-MM-dd", Locale.CHINA)
    override fun convert(holder: VBViewHolder<ItemVipBinding>, item: VipModel) {
        if (mPosition == holder.layoutPosition) {
            holder.vb.root.apply {
                checked = true
                invalidate()
            }
        } else {
            holder.vb.root.apply {
                checked = false
                invalidate()
            }
        }
        // Adds vipDays to the current date, so with 30 days the formatted date lies 30 days ahead
        // of today.
        val text = context.getString(
            R.string.vip_valid_day,
            sf.format(Calendar.getInstance().apply { add(Calendar.DATE, item.vipDays) }.time)
        )
        holder.vb.root.apply {
            price = item.vipPrice
            descText = item.description ?: ""
            validText = text
            invalidate()
        }

    }

    override fun convert(
        holder: VBViewHolder<ItemVipBinding>,
        item: VipModel,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        //可选部分刷新，参考是否传入了Payloads数据
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val payload = payloads[0]
            // The first payload must be a Boolean; true checks the row, false unchecks it.
            if (payload as Boolean) {
                holder.vb.root.apply {
                    checked = true
                    invalidate()
                }
            } else {
                holder.vb.root.apply {
                    checked = false
                    invalidate()
                }
            }
        }
    }
}
