/*
 * Base bottom sheet dialog whose subclasses supply a ViewBinding and an initView step.
 * onCreateView builds the binding and then runs initView, and onDestroyView drops it. The sheet is
 * made undraggable and takes its dim amount from setDimValue. onStart clears the sheet container's
 * background so the layout's own background shows.
 */
package cn.syvivia.translator.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import cn.syvivia.translator.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var vb: VB? = null
    /**
     * Reading binding before onCreateView throws; each read gives the current view's binding.
     */
    val binding: VB get() = vb!!

    /**
     * 创建 ViewBinding
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @return VB
     */
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The super call returns a BottomSheetDialog, which the cast relies on.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as BottomSheetDialog).apply {
                behavior.apply {
                    // With dragging off, the sheet cannot be swiped down to close.
                    isDraggable = false//设置拖动状态
                }
                /**
                 * 设置dialog的透明度
                 */
                window?.setDimAmount(setDimValue())
            }
        }
    }

    /***
     * 写一个方法,方便外部调用的设置， 值范围是0-1
     */
    open fun setDimValue(): Float {
        // Default dim of 0.1; override to change it for one dialog.
        return 0.1f
    }

    fun show(fragmentActivity: FragmentActivity) {
        // Both show overloads tag the fragment with the subclass's simple name.
        show(fragmentActivity.supportFragmentManager, javaClass.simpleName)
    }

    fun show(fm: FragmentManager) {
        show(fm, javaClass.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = getViewBinding(inflater, container)
        // A dialog rebuilt by the system after a restart has lost its caller's callbacks, so it goes.
        if (savedInstanceState != null) dismiss()
        initView(savedInstanceState)
        return vb?.root
    }

    companion object {
        /** The binding made by onCreateView; throws before it. */
        fun createLazyValue(dialog: BaseBottomDialog<*>): ViewBinding = dialog.vb!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so binding throws from here until the next onCreateView.
        vb = null
    }

    override fun onStart() {
        super.onStart()

        if (dialog != null) {
            try {
                // The fragment view's parent is the sheet container; requireView throws if no view
                // exists, which the catch prints.
                val bottomSheet =
                    (requireView().parent as ViewGroup)
                bottomSheet.setBackgroundResource(R.color.transparent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
