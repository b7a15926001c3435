package cn.syvivia.translator.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.ui2.setDebouncedClickListener
import cn.syvivia.translator.databinding.ActivityAiExplainBinding
import cn.syvivia.translator.vm.AIExplainVM
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import kotlinx.coroutines.launch
import statusbar.StatusBarHelper

@AndroidEntryPoint
class AIExplainActivity : Hilt_AIExplainActivity<ActivityAiExplainBinding>() {

    private val viewModel: AIExplainVM by viewModels()
    override fun createBinding(bundle: Bundle?): ActivityAiExplainBinding {
        return ActivityAiExplainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The `!!` throws if the "explain_content" extra is missing, so every caller must supply
        // it.
        val content = intent.getStringExtra("explain_content")!!
        // A missing "history_id" extra becomes -1, and that -1 still goes to loadHistory.
        val sourceId = intent.getIntExtra("history_id", -1)
        showLoading()
        viewModel.viewModelScope.launch { viewModel.loadHistory(sourceId) }
        val statusBar = StatusBarHelper.of(this)
        statusBar.setupTransparent()
        statusBar.setupLightStatusBar()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.tvExplain.text = content
        binding.tvExplain.movementMethod = ScrollingMovementMethod.getInstance()
        // Any value on state hides the loader shown above, whatever the load result.
        viewModel.state.value.observe(this) {
            hideLoading()
        }
        viewModel.msg.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        applyStatusBarMargins(binding.ivBack)
    }
}
