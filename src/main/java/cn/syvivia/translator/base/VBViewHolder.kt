/*
 * Holder that keeps a binding plus a separately passed item view, which need not be the binding's
 * root.
 */
package cn.syvivia.translator.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val vb: VB, view: View) : BaseViewHolder(view)
