package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.ui2.setDebouncedClickListener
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
    private val viewModel: AccountVM by viewModels()
    private val bindInfoAdapter = BindInfoAdapter()
    /**
     * These five entries are created once and reused on every list refresh.
     */
    private val mobileInfo = BindoInfoModel(R.drawable.ic_mobile, "mobile", "")
    private val alipayInfo = BindoInfoModel(R.drawable.ic_alipay_logo, "alipay", "")
    private val qqInfo = BindoInfoModel(R.drawable.ic_qq_logo, "qq", "")
    private val wechatInfo = BindoInfoModel(R.drawable.ic_wechat_logo, "wechat", "")
    private val tiktokInfo = BindoInfoModel(R.drawable.ic_tiktok_logo, "tiktok", "")

    override fun createBinding(bundle: Bundle?): ActivityAccountSecurityBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val statusBar = StatusBarHelper.of(this)
        statusBar.setupTransparent()
        statusBar.setupLightStatusBar()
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
        // The emitted value is ignored. Each emission resets the list to the same five entries in
        // this order, and click positions depend on that order.
        viewModel.bindingInfo.value.observe(this) {
            bindInfoAdapter.setList(
                arrayListOf(
                    mobileInfo,
                    alipayInfo,
                    qqInfo,
                    wechatInfo,
                    tiktokInfo,
                )
            )
        }
        // The position indexes the list set above. Logged-out taps go to the mine screen and close
        // this one.
        bindInfoAdapter.setOnItemClickListener { _, _, position ->
            if (AppConfig.Account.isAccountLogin) {
                viewModel.bindAccount(bindInfoAdapter.getItem(position))
            } else {
                AppRouter.genMineActivityIntent()
                finish()
            }
        }

        binding.tvUnregister.setDebouncedClickListener {
            if (AppConfig.Account.isAccountLogin) {
                // The dialog takes the view's context, so it shows within this activity.
                binding.tvUnregister.context.let { context ->
                    UnregisterTypeDialog.show(
                        context,
                        isClickOutsideToDismiss = true,
                        isShowPosition = true,
                        isBottomPosition = true,
                        clickListener = object : OnDialogViewClickListener {
                            // Only confirm triggers unRegister. Cancel and dismissal by tapping
                            // outside leave the account unchanged.
                            override fun onConfirm(dialog: AppDialog, data: Any?) {
                                viewModel.unRegister()
                            }

                            override fun onCancel(dialog: AppDialog) {
                            }
                        }
                    )
                }
            } else {
                AppRouter.genMineActivityIntent()
                finish()
            }
        }

        // Every value on state closes this screen, whether it follows a bind or an unregister.
        viewModel.state.value.observe(this) {
            finish()
        }
    }

}
