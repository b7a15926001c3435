/*
 * Fills each dictionary row by putting the entry's word into tvCn and its translation into tvUg.
 */
package cn.syvivia.translator.adapter

import cn.syvivia.translator.base.BaseBindingAdapter
import cn.syvivia.translator.base.VBViewHolder
import cn.syvivia.translator.databinding.ItemWordBinding
import cn.syvivia.translator.model.DictResponseModel

class DictAdapter : BaseBindingAdapter<ItemWordBinding, DictResponseModel>() {
    override fun convert(
        holder: VBViewHolder<ItemWordBinding>,
        item: DictResponseModel
    ) {
        holder.vb.tvCn.text = item.word
        holder.vb.tvUg.text = item.wordTrans
    }
}
