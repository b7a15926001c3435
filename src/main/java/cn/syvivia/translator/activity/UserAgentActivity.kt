package cn.syvivia.translator.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui2.setDebouncedClickListener
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper
import cn.syvivia.translator.adapter.RepresentRecordAdapter
import cn.syvivia.translator.databinding.ActivityUserAgentBinding
import cn.syvivia.translator.databinding.LayoutNoDataBinding
import cn.syvivia.translator.databinding.LayoutRepresentFooterBinding
import cn.syvivia.translator.decoration.RepresentRecordDecoration
import cn.syvivia.translator.vm.UserAgentVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserAgentActivity : Hilt_UserAgentActivity<ActivityUserAgentBinding>() {

    private val adapter = RepresentRecordAdapter()

    private val viewModel by viewModels<UserAgentVM>()

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityUserAgentBinding.inflate(layoutInflater)

    override fun initView() {
        StatusBarHelper.of(this).apply {
            setTransparent()
            setDarkIcons()
        }

        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        applyStatusBarMargins(binding.ivBack)

        binding.rvRepresent.adapter = adapter

        binding.rvRepresent.addItemDecoration(RepresentRecordDecoration())

        // The footer is added and the list is started empty before the empty view is set, so the
        // no-data layout shows until the first state arrives.
        val footerBinding = LayoutRepresentFooterBinding.inflate(layoutInflater)
        adapter.apply {
            addFooterView(footerBinding.root)
            setNewInstance(arrayListOf())
            setEmptyView(
                LayoutNoDataBinding.inflate(layoutInflater).root
            )
        }


        // This observer exists only so lazyState has an active observer; its values are ignored.
        viewModel.lazyState.observe(this) { }

        viewModel.state.observe(this) { userState ->
            if (userState.costList.isNullOrEmpty()) {
                // The empty view is swapped for a fresh one only when one is already set; with
                // none set, nothing is added.
                adapter.emptyLayout?.let {
                    adapter.removeEmptyView()
                    adapter.setEmptyView(
                        LayoutNoDataBinding.inflate(layoutInflater).root
                    )
                }
            } else {
                // Ensure previous empty state is cleared
                if (adapter.hasEmptyView()) {
                    adapter.emptyLayout?.let {
                        adapter.removeEmptyView()

                    }
                }
                // Here costList is known to be non-empty, so it replaces the whole list.
                adapter.setNewInstance(userState.costList)
            }

            // The totals are updated on every state, including when the list is empty.
            binding.tvStationCount.text = userState.zhandianNum
            binding.tvWorkerCount.text = userState.tudiNum
            binding.tvCardCount.text = userState.huobanNum
            binding.tvTotalIncome.text = userState.taotalAmt
        }

        binding.tvWithdraw.setDebouncedClickListener {
            val intent = Intent(this, CopyLinkActivity::class.java)
            startActivity(intent)
        }

        binding.tvMoreIncome.setDebouncedClickListener {
            // The list is cleared first, so old records are not shown while the new query runs.
            adapter.setList(emptyList())
            viewModel.queryAgentList()
        }
    }
}
