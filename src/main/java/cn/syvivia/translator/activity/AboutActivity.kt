/*
 * Builds the About screen with a transparent status bar, dark icons, a version line and debounced
 * links for the privacy policy, user agreement and logout, whose work is passed to handler
 * objects. Any emission from the view model's state closes the screen.
 */
package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.activity.viewModels
import activity.AboutActionHandler
import activity.AboutActivityHandler
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.R
import cn.syvivia.translator.databinding.ActivityAboutBinding
import cn.syvivia.translator.vm.AboutVM
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity<ActivityAboutBinding>() {
    val viewModel: AboutVM by viewModels()
    override fun createBinding(bundle: Bundle?): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val statusBar = StatusBarHelper.of(this)
        statusBar.setTransparent()
        statusBar.setDarkIcons()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        applyStatusBarMargins(binding.tvTitle)
        // The version number is a literal here, filled into the app_version format string.
        binding.tvAppVersion.text = getString(R.string.app_version, "1.0.7")
        binding.tvPrivacyPolicy.setDebouncedClickListener { AboutActionHandler(this, 0)(it) }
        binding.tvUserAgreement.setDebouncedClickListener { AboutActivityHandler(this, 1)(it) }
        // Logout uses the same handler class as the privacy link and differs only in its second
        // argument.
        binding.tvLogout.setDebouncedClickListener { AboutActionHandler(this, 1)(it) }

        viewModel.state.value.observe(this) {
            finish()
        }

    }
}
