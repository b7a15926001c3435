/*
 * Base activity that inflates a ViewBinding supplied by subclasses, applies the saved user
 * language and offers a shared loading dialog. onCreate builds the binding before super.onCreate,
 * then calls initView. onDestroy drops the binding, so later reads of binding throw.
 */
package cn.syvivia.translator.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.datastore.DataStoreManager
import app.log.LogHub
import cn.syvivia.translator.dialog.LoadingDialog
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private var _binding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The language is read on an IO coroutine that is not awaited, so setContentView below may
        // run before the locale is applied; the locale is built from the name of the value
        // getUserLanguage returns.
        CoroutineScope(Dispatchers.IO).launch {
            val configuration = resources.configuration
            val pre = DataStoreManager(this@BaseActivity)
            val language = pre.getUserLanguage().name
            LogHub.log("LANGUAGE:$language")
            val locale = Locale(language)
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        _binding = createBinding(savedInstanceState)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        initView()
    }

    /**
     * Created on first use and reused for every later show and hide.
     */
    private val loadingDialog by lazy { LoadingDialog() }

    /**
     * 构造当前Activity所持有的binding.
     */
    abstract fun createBinding(savedInstanceState: Bundle?): VB

    /**
     * 由 createBinding 创建，销毁后访问会抛出异常
     */
    val binding get() = _binding ?: throw IllegalArgumentException(" the property of binding has been destroyed or null.")

    abstract fun initView()

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    fun showLoading() {
        // A call while the dialog is visible or being removed does nothing.
        if (!loadingDialog.isVisible && !loadingDialog.isRemoving)
            loadingDialog.show(supportFragmentManager)
    }

    fun hideLoading() {
        // A dialog never shown has nothing to dismiss (dismiss throws then), as in BaseFragment.
        runCatching { loadingDialog.dismiss() }
    }

    companion object {
        /** The loading dialog's lazy value, as the lazy suppliers make it. */
        @JvmStatic
        fun createLazyValue() = LoadingDialog()
    }
}
