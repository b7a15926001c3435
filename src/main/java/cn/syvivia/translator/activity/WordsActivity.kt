package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.setDebouncedClickListener
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper
import cn.syvivia.translator.adapter.DictAdapter
import cn.syvivia.translator.databinding.ActivityWordsBinding
import cn.syvivia.translator.decoration.CommonItemDecoration
import cn.syvivia.translator.vm.WordsVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import activity.WordsActivityDispatcher
import activity.DelegatingCallback
import androidx.lifecycle.viewModelScope
import app.coroutine.checkDictionary
import cn.syvivia.translator.base.SimpleToast
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WordsActivity : Hilt_WordsActivity<ActivityWordsBinding>() {

    var job: Job? = null

    private val viewModel by viewModels<WordsVM>()

    val adapter = DictAdapter()

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityWordsBinding.inflate(layoutInflater)

    override fun initView() {
        StatusBarHelper.of(this).apply {
            setTransparent()
            setDarkIcons()
        }

        applyStatusBarMargins(binding.ivBack)

        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        // The "words" extra is required; the !! below throws when it is absent.
        val text = intent.getStringExtra("words")

        binding.rvWord.addItemDecoration(CommonItemDecoration(0))

        binding.rvWord.adapter = adapter

        // Splitting on single spaces gives empty tokens for repeated spaces. A word that repeats is
        // looked up once.
        val words = text!!.split(" ").distinct()
        showLoading()
        // There is one checkDictionary call per word. Loading is dismissed by the first msg
        // emission, or 200 ms after the last result, even if other lookups are still pending.
        words.forEach { word ->
            viewModel.viewModelScope.launch { checkDictionary(viewModel, word) }
        }

        adapter.setOnItemClickListener(DelegatingCallback(this, 0))

        viewModel.state.observe(this) { WordsActivityDispatcher(this, 1)(it) }

        viewModel.msg.observe(this) {
            hideLoading()
            SimpleToast(this, it)
        }

    }

}
