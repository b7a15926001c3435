/*
 * Shows an explanation screen: the text from the "explain_content" extra appears at once in a
 * scrollable view, while a chat request for the "history_id" source runs in the view model's
 * scope. Results come back through the view model's state and msg LiveData, which are observed
 * here and passed to helper actions.
 */
package cn.syvivia.translator.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.databinding.ActivityAiExplainBinding
import cn.syvivia.translator.vm.AIExplainVM
import dagger.hilt.android.AndroidEntryPoint
import app.common.applyStatusBarMargins
import kotlinx.coroutines.launch
import activity.AIExplainAction
import activity.ViewClickAction
import app.coroutine.aiChatCoroutine
import statusbar.StatusBarHelper

@AndroidEntryPoint
class AIExplainActivity : Hilt_AIExplainActivity<ActivityAiExplainBinding>() {

    private val viewModel: AIExplainVM by viewModels()
    override fun createBinding(bundle: Bundle?): ActivityAiExplainBinding {
        return ActivityAiExplainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The !! makes a missing "explain_content" extra throw at startup, before anything is
        // shown.
        val content = intent.getStringExtra("explain_content")!!
        // A missing "history_id" extra becomes -1, and that -1 still goes to aiChatCoroutine.
        val sourceId = intent.getIntExtra("history_id", -1)
        showLoading()
        // Launching in viewModelScope ties the request to the view model, so it survives
        // configuration changes and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { aiChatCoroutine(viewModel, sourceId) }
        val statusBar = StatusBarHelper.of(this)
        statusBar.setTransparent()
        statusBar.setDarkIcons()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.tvExplain.text = content
        // ScrollingMovementMethod lets the TextView scroll its own text once it outgrows its
        // height.
        binding.tvExplain.movementMethod = ScrollingMovementMethod.getInstance()
        // The explanation hides the loader shown above and is typed into tvExplain.
        viewModel.state.observe(this) { ViewClickAction(this, 0)(it) }
        viewModel.msg.observe(this) { AIExplainAction(this, 1)(it) }
        applyStatusBarMargins(binding.ivBack)
    }
}
