/*
 * Lists strings in rows of the represent layout. Its convert sets no view from the item.
 */
package cn.syvivia.translator.adapter

import cn.syvivia.translator.base.BaseBindingAdapter
import cn.syvivia.translator.base.VBViewHolder
import cn.syvivia.translator.databinding.ItemRepresentBinding

class RepresentRecordAdapter : BaseBindingAdapter<ItemRepresentBinding, String>() {
    override fun convert(holder: VBViewHolder<ItemRepresentBinding>, item: String) {
    }
}
