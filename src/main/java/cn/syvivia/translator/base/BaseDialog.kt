package cn.syvivia.translator.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.datastore.DataStoreManager
import cn.syvivia.translator.R
import java.util.Locale
import kotlinx.coroutines.launch

abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    private var vb: VB? = null
    // Read afresh each time, so a dialog shown again reads the binding of its new view.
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs beside inflation on the main thread, in the dialog's lifecycle scope: a dialog
        // dismissed before the saved language is read cancels it instead of throwing.
        lifecycleScope.launch {
            val configuration = resources.configuration
            val pre = DataStoreManager(requireContext())
            val language = pre.getUserLanguage().name
            val locale = Locale(language)
            // 设置默认语言环境
            Locale.setDefault(locale)
            // 更新当前配置对象
            configuration.setLocale(locale)
            configuration.setLocale(locale)
            requireActivity().createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        vb = getViewBinding(inflater, container)
        // A dialog rebuilt by the system after a restart has lost its caller's callbacks, so it goes.
        if (savedInstanceState != null) dismiss()
        initView(savedInstanceState)
        return vb?.root
    }

    fun show(fragmentActivity: FragmentActivity) {
        show(fragmentActivity.supportFragmentManager, javaClass.simpleName)
    }

    fun show(fm: FragmentManager) {
        show(fm, javaClass.simpleName)
    }

    override fun onDestroyView() {
        // vb is cleared before super.onDestroyView; binding then throws until the next view.
        vb = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // These calls assume a shown dialog with a window and throw if either is null.
        dialog!!.window!!.setGravity(Gravity.CENTER)

        /**
         * 设置dialog的宽占满  高自适应
         */
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * 设置dialog的透明度
         */
        dialog!!.window!!.decorView.setBackgroundResource(R.color.transparent)
        dialog!!.window!!.setDimAmount(setDimValue())
    }

    /***
     * 写一个方法,方便外部调用的设置， 值范围是0-1
     */
    open fun setDimValue(): Float {
        // Subclasses override this to change the dim amount; the value must lie between 0 and 1.
        return 0.1f
    }


    companion object {
        /** The binding's value, read once the view exists. */
        fun currentBinding(dialog: BaseDialog<*>): ViewBinding = dialog.vb!!
    }
}
