/*
 * Lists the account's linked logins in a RecyclerView and lets the user unregister the account.
 * There are five row models, for mobile, alipay, qq, wechat and tiktok, and each starts with an
 * empty third field until the bindingInfo observer hands the emitted data to a callback. Row taps
 * go through a DelegatingCallback. The unregister result, toast messages and a closing state all
 * come from the view model.
 */
package cn.syvivia.translator.activity

import android.os.Bundle
import activity.DelegatingCallback
import androidx.activity.viewModels
import activity.AccountSecurityCallback
import activity.AccountSecurityClickHandler
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.R
import cn.syvivia.translator.adapter.BindInfoAdapter
import cn.syvivia.translator.databinding.ActivityAccountSecurityBinding
import cn.syvivia.translator.decoration.CommonItemDecoration
import cn.syvivia.translator.model.BindoInfoModel
import cn.syvivia.translator.vm.AccountVM
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper

@AndroidEntryPoint
class AccountSecurityActivity : Hilt_AccountSecurityActivity<ActivityAccountSecurityBinding>() {
    internal val viewModel: AccountVM by viewModels()
    /**
     * The adapter and row models are created with the activity, so they exist before initView
     * attaches the adapter and before any observer can update them.
     */
    internal val bindInfoAdapter = BindInfoAdapter()
    internal val mobileInfo = BindoInfoModel(R.drawable.ic_mobile, "mobile", "")
    internal val alipayInfo = BindoInfoModel(R.drawable.ic_alipay_logo, "alipay", "")
    internal val qqInfo = BindoInfoModel(R.drawable.ic_qq_logo, "qq", "")
    internal val wechatInfo = BindoInfoModel(R.drawable.ic_wechat_logo, "wechat", "")
    internal val tiktokInfo = BindoInfoModel(R.drawable.ic_tiktok_logo, "tiktok", "")

    override fun createBinding(bundle: Bundle?): ActivityAccountSecurityBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val statusBar = StatusBarHelper.of(this)
        statusBar.setTransparent()
        statusBar.setDarkIcons()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        applyStatusBarMargins(binding.tvTitle)
        binding.rvAccounts.adapter = bindInfoAdapter
        binding.rvAccounts.addItemDecoration(
            CommonItemDecoration(
                0
            )
        )
        // Each emission fills the rows from the server's bindings.
        viewModel.bindingInfo.value.observe(this) {
            AccountSecurityCallback(this, 0)(it)
        }
        bindInfoAdapter.setOnItemClickListener(DelegatingCallback(this, 2))

        // Only the dialog's confirm unregisters the account.
        binding.tvUnregister.setDebouncedClickListener {
            AccountSecurityCallback(this, 1)(it)
        }
        // Unregister outcomes arrive here, apart from the tap handler above. The two are separate
        // helper objects that share the second argument 1.
        viewModel.unregisterResult.observe(this) {
            AccountSecurityClickHandler(this, 1)(it)
        }
        viewModel.msg.observe(this) {
            cn.syvivia.translator.base.SimpleToast(this, it)
        }

        // Any state emission finishes the activity, whatever value was emitted.
        viewModel.state.value.observe(this) {
            finish()
        }
    }

}
