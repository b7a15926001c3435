/*
 * Holder that keeps a view binding and uses its root as the item view.
 */
package cn.syvivia.translator.base

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBBaseViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
