/*
 * Loads the page from the "web_url" intent extra into the WebView and shows the "web_title" extra
 * as the title.
 */
package cn.syvivia.translator.activity

import android.os.Bundle
import app.ui.setDebouncedClickListener
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper
import cn.syvivia.translator.databinding.ActivityWebViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebViewBinding>() {

    override fun createBinding(savedInstanceState: Bundle?): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarHelper.of(this).apply {
            setTransparent()
            setDarkIcons()
        }

        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        applyStatusBarMargins(binding.ivBack)

        val title = intent.getStringExtra("web_title").orEmpty()
        val url = intent.getStringExtra("web_url")

        // A missing "web_url" extra throws here through !!, while a missing title becomes an empty
        // string.
        binding.webView.loadUrl(url!!)
        binding.tvTitle.text = title

    }

}
