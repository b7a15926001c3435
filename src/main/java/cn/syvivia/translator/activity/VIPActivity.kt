/*
 * Shows the VIP offers. Loading is shown and the VIP info is requested first, so the request
 * starts as soon as the view is built. Tapping an item opens PurchaseActivity with that item as
 * the "data" extra. State values go to VipActivityDispatcher, and each msg value hides the loading
 * indicator and shows a toast.
 */
package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.setDebouncedClickListener
import app.common.applyStatusBarMargins
import activity.VipActivityDispatcher
import app.ui.ActivityLauncher
import cn.syvivia.translator.base.SimpleToast
import statusbar.StatusBarHelper
import cn.syvivia.translator.adapter.VIPAdapter
import cn.syvivia.translator.databinding.ActivityVipBinding
import cn.syvivia.translator.vm.VIPVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VIPActivity : Hilt_VIPActivity<ActivityVipBinding>() {

    private val viewModel by viewModels<VIPVM>()

    /**
     * Marked internal rather than private, so other code in this module can reach the adapter and
     * its data.
     */
    internal val adapter = VIPAdapter()

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityVipBinding.inflate(layoutInflater)

    override fun initView() {
        showLoading()

        viewModel.queryVipInfo()

        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        StatusBarHelper.of(this).apply {
            setTransparent()
            setDarkIcons()
        }

        applyStatusBarMargins(binding.tvTitle)

        binding.rvVip.adapter = adapter

        // The position indexes adapter.data directly, so it must fall inside the current list.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].apply {
                ActivityLauncher.launchActivity(this@VIPActivity, PurchaseActivity::class.java, "data" to this)
            }
        }

        viewModel.state.value.observe(this) { VipActivityDispatcher(this, 1)(it) }

        viewModel.msg.observe(this) {
            hideLoading()
            SimpleToast(this, it)
        }

    }

}
