/*
 * Sets up the agent screen with a transparent status bar, dark icons and a back button pushed
 * below the status bar. It shows a list of represent records with a decoration, a footer and an
 * empty-state view. The view model's agentInfo and state are observed for the activity's
 * lifecycle. State values and withdraw clicks are handed to UserAgentCallback objects. The
 * more-income button clears the list and asks the view model for the agent list again.
 */
package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.setDebouncedClickListener
import app.common.applyStatusBarMargins
import activity.UserAgentAgentInfoHandler
import activity.UserAgentCallback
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
    companion object {
        const val DEFAULT_INDEX = 0
    }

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

        val footerBinding = LayoutRepresentFooterBinding.inflate(layoutInflater)
        adapter.apply {
            addFooterView(footerBinding.root)
            // Starts from an empty list so the adapter begins with no rows before any query is
            // made.
            setNewInstance(arrayListOf())
            setEmptyView(
                LayoutNoDataBinding.inflate(layoutInflater).root
            )
        }


        // The agent figures (user count, VIP user count) are handed to the log.
        viewModel.agentInfo.value.observe(this) { UserAgentAgentInfoHandler().invoke(it) }

        viewModel.state.value.observe(this) { UserAgentCallback(this, 1)(it) }

        // Each click builds a new callback with selector 2 and passes it the clicked view.
        binding.tvWithdraw.setDebouncedClickListener { UserAgentCallback(this, 2)(it) }

        binding.tvMoreIncome.setDebouncedClickListener {
            // The list is cleared before the query so earlier rows are not left on screen while
            // the new request runs.
            adapter.setList(emptyList())
            viewModel.queryAgentList()
        }
    }
}
