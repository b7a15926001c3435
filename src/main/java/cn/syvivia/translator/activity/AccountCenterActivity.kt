/*
 * Runs the account center screen: avatar and nickname taps, a permission-info layout and popup
 * that are built lazily, and launchers for a multiple-permission request and a media pick. Each
 * launcher forwards its result to a callback object. Every state emission from the view model
 * hides the loader and is then passed on. Its msg strings are shown as short toasts.
 */
package cn.syvivia.translator.activity

import android.os.Bundle
import android.widget.PopupWindow
import android.widget.Toast
import activity.DelegatingCallback
import activity.MultiListenerCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import activity.AccountCenterCallback
import activity.AccountCenterClickHandler
import activity.ScreenActionSupplier
import app.di.LazyValueSupplier
import cn.syvivia.translator.databinding.LayoutPermissionInfoBinding
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.databinding.ActivityAccountCenterBinding
import cn.syvivia.translator.vm.AccountCenterVM
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper

@AndroidEntryPoint
class AccountCenterActivity : Hilt_AccountCenterActivity<ActivityAccountCenterBinding>() {

    internal val viewModel: AccountCenterVM by viewModels()

    /**
     * Both lazies wait until their first read to build anything. Each supplier's result is cast,
     * so a value of another type throws ClassCastException on that first access.
     */
    internal val pickerLazy = lazy { LazyValueSupplier(this, 1)() as LayoutPermissionInfoBinding }

    internal val permissionPopup = lazy { ScreenActionSupplier(this, 1)() as PopupWindow }

    // 注册多权限请求启动器
    internal val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { MultiListenerCallback(this, 1).onActivityResult(it) }
    /**
     * registerForActivityResult must be called before the activity is started, so both launchers
     * are registered as field initializers during construction.
     */
    internal val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { DelegatingCallback(this, 1).onActivityResult(it) }

    override fun createBinding(bundle: Bundle?): ActivityAccountCenterBinding {
        return ActivityAccountCenterBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val statusBar = StatusBarHelper.of(this)
        statusBar.setTransparent()
        statusBar.setDarkIcons()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        applyStatusBarMargins(binding.tvTitle)
        viewModel.state.value.observe(this) {
            // The loader is cleared on every emission, before the callback runs.
            hideLoading()
            AccountCenterCallback(this, 0)(it)
        }
        binding.ivAvatar.setDebouncedClickListener { AccountCenterClickHandler(this, 1)(it) }
        binding.tvUserNickName.setDebouncedClickListener {
            AccountCenterCallback(this, 1)(it)
        }
        viewModel.msg.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }
}
