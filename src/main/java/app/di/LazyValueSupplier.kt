/*
 * Produces a value on demand for one of several hosts: the type fixed at construction picks the
 * class that host is cast to and what invoke builds or runs. A host that does not match its type
 * throws ClassCastException at the first invoke, not at construction. Types 2 and 5 act only for
 * their side effects and return Unit.
 */
package app.di

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.coroutine.unregisterAccount
import cn.syvivia.translator.MainActivity
import cn.syvivia.translator.activity.AccountCenterActivity
import cn.syvivia.translator.activity.AccountSecurityActivity
import cn.syvivia.translator.adapter.HomePageAdapter
import cn.syvivia.translator.adapter.MainConversationAdapter
import cn.syvivia.translator.base.BaseDialog
import cn.syvivia.translator.databinding.LayoutPermissionInfoBinding
import cn.syvivia.translator.fragment.TranslateFragment
import cn.syvivia.translator.view.CouponView
import cn.syvivia.translator.vm.AccountVM
import kotlinx.coroutines.launch

/**
 * Supplier shared by several hosts; [type] selects which host [host] is and what is produced.
 */
class LazyValueSupplier(
    private val host: Any,
    private val type: Int,
) : () -> Any {

    /**
     * Each call runs its branch again, so types 0 and 1 build a new object every time and type 2
     * starts another coroutine.
     */
    override fun invoke(): Any = when (type) {
        0 -> {
            val activity = host as MainActivity
            HomePageAdapter(activity.supportFragmentManager, activity.lifecycle)
        }

        // The binding is inflated with a null parent and without attaching, so the caller must
        // place its root view.
        1 -> LayoutPermissionInfoBinding.inflate((host as AccountCenterActivity).layoutInflater, null, false)

        2 -> {
            val viewModel: AccountVM = (host as AccountSecurityActivity).viewModel
            // The unregister call runs in the view model's scope, so it outlives this invoke but
            // is cancelled when that view model is cleared.
            viewModel.viewModelScope.launch { unregisterAccount(viewModel) }
            Unit
        }

        3 -> {
            MainConversationAdapter.computeAdaptiveWidth(host as MainConversationAdapter)
        }

        4 -> {
            BaseDialog.currentBinding(host as BaseDialog<*>)
        }

        5 -> {
            // Opens the system settings page of this app
            val fragment = host as TranslateFragment
            val packUri = Uri.parse("package:cn.syvivia.translator")
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packUri).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            fragment.startActivity(intent)
            Unit
        }

        else -> CouponView.createGradient(host as CouponView)
    }
}
