package cn.syvivia.translator.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import cn.syvivia.translator.databinding.ActivityCooperateBinding
import dagger.hilt.android.AndroidEntryPoint
import app.common.UiHelper
import statusbar.StatusBarHelper
import viewext.setDebouncedClickListener

@AndroidEntryPoint
class CooperateActivity : BaseVBActivity<ActivityCooperateBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }


    override fun initView() {
        StatusBarHelper.with(this).apply {
            makeEdgeToEdge()
            enableLightStatusBar()
        }
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        val sbTv = binding.tvTitle
        UiHelper.applyStatusBarMargins(this, sbTv)
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        binding.tvMobile.setDebouncedClickListener {
            startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = "tel:4000000000".toUri()
            })
        }
    }

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityCooperateBinding.inflate(layoutInflater)
}
