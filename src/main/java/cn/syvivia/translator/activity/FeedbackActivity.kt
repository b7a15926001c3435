/*
 * Runs a feedback screen backed by MyFeedbackVM. Taps on submit go through MultiActionCallback
 * with code 2. Each change in the view model's state is handed to FeedbackActivityDispatcher with
 * code 1, for as long as the activity is alive.
 */
package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.activity.viewModels
import activity.FeedbackActivityDispatcher
import activity.MultiActionCallback
import cn.syvivia.translator.databinding.ActivityFeedbackBinding
import cn.syvivia.translator.vm.MyFeedbackVM
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper
import app.ui.setDebouncedClickListener

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    val viewModel by viewModels<MyFeedbackVM>()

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
        binding.tvSubmit.setDebouncedClickListener { MultiActionCallback(this, 2)(it) }
        // Because observe is tied to the activity's lifecycle, updates arrive only while the
        // activity is at least started, and the observer is removed once it is destroyed.
        viewModel.state.value.observe(this) { FeedbackActivityDispatcher(this, 1)(it) }
    }

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityFeedbackBinding.inflate(layoutInflater)
}
