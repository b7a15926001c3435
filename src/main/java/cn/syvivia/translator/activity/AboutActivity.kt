package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.ui2.setDebouncedClickListener
import cn.syvivia.translator.R
import cn.syvivia.translator.databinding.ActivityAboutBinding
import cn.syvivia.translator.vm.AboutVM
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity<ActivityAboutBinding>() {
    private val viewModel: AboutVM by viewModels()
    override fun createBinding(bundle: Bundle?): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val statusBar = StatusBarHelper.of(this)
        statusBar.setupTransparent()
        statusBar.setupLightStatusBar()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        applyStatusBarMargins(binding.tvTitle)
        // The version is a fixed literal here, so it does not follow the installed build's
        // version.
        binding.tvAppVersion.text = getString(R.string.app_version, "1.0.7")
        binding.tvPrivacyPolicy.setDebouncedClickListener {
            AppRouter.genWebPrivacyPolicyActivityIntent()
        }
        binding.tvUserAgreement.setDebouncedClickListener {
            AppRouter.genWebViewActivityIntent(AppConfig.App.WebUrlUserAgreement)
        }
        binding.tvLogout.setDebouncedClickListener {
            // A logged-out user is sent to the mine screen and this screen closes, with no logout
            // call.
            if (AppConfig.Account.isAccountLogin) {
                viewModel.logout()
            } else {
                AppRouter.genMineActivityIntent()
                finish()
            }
        }

        // Every value posted to state closes this screen.
        viewModel.state.value.observe(this) {
            finish()
        }

    }
}
