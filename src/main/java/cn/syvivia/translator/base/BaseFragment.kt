/*
 * Base fragment that gets its ViewBinding from the subclass's createBinding in onCreateView and
 * returns that binding's root as the view. It clears the binding in onDestroyView, so binding is
 * usable only between those two callbacks. initView runs from onViewCreated, when the binding is
 * already set. It also shows and hides one lazily made LoadingDialog through the activity's
 * fragment manager.
 */
package cn.syvivia.translator.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.syvivia.translator.dialog.LoadingDialog

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = requireNotNull(_binding) { " the property of binding has been destroyed or null." }


    /**
     * 初始化customize配置的ViewBinding实例
     */
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB

    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy
        // while the fragment instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private val loadingDialog by lazy { LoadingDialog() }

    fun showLoading() {
        // Skips show when the dialog is already visible or being removed, so repeated calls do not
        // add it twice.
        if (!loadingDialog.isVisible && !loadingDialog.isRemoving) {
            loadingDialog.show(requireActivity().supportFragmentManager)
        }
    }

    fun hideLoading() {
        // Any Throwable from dismiss is swallowed, so hideLoading can be called whether or not the
        // dialog is showing.
        try {
            loadingDialog.dismiss()
        } catch (_: Throwable) {
        }
    }

    companion object {
        /** The loading dialog's lazy value, as the lazy suppliers make it. */
        @JvmStatic
        fun createLazyValue() = LoadingDialog()
    }
}
