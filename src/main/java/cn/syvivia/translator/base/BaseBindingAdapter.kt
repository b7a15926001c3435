/*
 * Lets adapters inflate item views from a ViewBinding class found by reflection, passing layout id
 * 0 to BaseQuickAdapter.
 */
package cn.syvivia.translator.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

/**
 * 通过 ViewBinding 构建 ViewHolder 的 BRVAH Adapter
 *
 * [VB] ViewBinding
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T>(list: MutableList<T>? = null) : BaseQuickAdapter<T, VBViewHolder<VB>>(0, list) {
    /**
     * 构建默认的 ViewHolder
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        // Works only when the concrete adapter extends this class directly with a concrete binding
        // type as its first argument. The binding's static inflate is then called with
        // attachToParent false, leaving attachment to the RecyclerView.
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<*>
        val method = clazz.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        val vb = method.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return VBViewHolder(vb, vb.root)
    }
}
