/*
 * Shows a cooperation screen with a back button and a title kept clear of the transparent status
 * bar. Tapping the phone entry opens the dialer with a fixed number already filled in.
 */
package cn.syvivia.translator.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import cn.syvivia.translator.databinding.ActivityCooperateBinding
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper
import app.ui.setDebouncedClickListener

@AndroidEntryPoint
class CooperateActivity : Hilt_CooperateActivity<ActivityCooperateBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }


    override fun initView() {
        StatusBarHelper.of(this).apply {
            setTransparent()
            setDarkIcons()
        }
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        val sbTv = binding.tvTitle
        applyStatusBarMargins(sbTv)
        binding.tvMobile.setDebouncedClickListener {
            // ACTION_DIAL only fills in the dialer and waits for the user to place the call, so
            // the app needs no call permission.
            startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = "tel:4000000000".toUri()
            })
        }
    }

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityCooperateBinding.inflate(layoutInflater)
}
