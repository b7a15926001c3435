package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.ui2.setDebouncedClickListener
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper
import cn.syvivia.translator.adapter.VIPAdapter
import cn.syvivia.translator.databinding.ActivityVipBinding
import cn.syvivia.translator.vm.VIPVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VIPActivity : Hilt_VIPActivity<ActivityVipBinding>() {

    private val viewModel by viewModels<VIPVM>()

    private val adapter = VIPAdapter()

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityVipBinding.inflate(layoutInflater)

    override fun initView() {
        // Loading is shown before the query starts. Both the state and msg observers dismiss it,
        // so either a result or an error ends it.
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

        // The tapped item is taken from adapter.data by position and passed to PurchaseActivity as
        // the "data" extra.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].apply {
                intentActivity<PurchaseActivity> {
                    putExtra("data", this@apply)
                }
            }
        }

        viewModel.state.observe(this) {
            dismissLoading()
            // Each emission replaces the whole list.
            adapter.setList(it.vipInfoList)
        }

        viewModel.msg.observe(this) {
            dismissLoading()
            toast(it)
        }

    }

}
