package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import cn.syvivia.translator.R
import cn.syvivia.translator.databinding.ActivityFeedbackBinding
import cn.syvivia.translator.vm.MyFeedbackVM
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper
import app.ui2.setDebouncedClickListener

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The view model is scoped to this activity, so it and any running submit outlive a rotation.
     */
    private val viewModel by viewModels<MyFeedbackVM>()

    override fun initView() {
        StatusBarHelper.with(this).apply {
            makeEdgeToEdge()
            enableLightStatusBar()
        }
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        val sbTv = binding.tvTitle
        applyStatusBarMargins(sbTv)
        binding.tvSubmit.setDebouncedClickListener {
            // Both fields are passed exactly as typed, empty strings included. No check is made
            // here.
            viewModel.submitFeedback(binding.etFeedback.text.toString(), binding.etContact.text.toString())
        }
        viewModel.state.observe(this, Observer { state ->
            when (state) {
                is flow.Event.Loading -> {
                }

                is flow.Event.Success<*> -> {
                    // The screen closes only on success. A failure leaves both fields filled so
                    // the user can submit again.
                    R.string.submit_success.toast()
                    finish()
                }

                is flow.Event.Failure<*> -> {
                    // 显示错误消息到用户界面
                    toast(state.message)
                }
            }
        })
    }

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityFeedbackBinding.inflate(layoutInflater)
}
