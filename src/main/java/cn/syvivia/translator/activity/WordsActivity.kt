package cn.syvivia.translator.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.ui2.setDebouncedClickListener
import app.common.applyStatusBarMargins
import statusbar.StatusBarHelper
import cn.syvivia.translator.adapter.DictAdapter
import cn.syvivia.translator.databinding.ActivityWordsBinding
import cn.syvivia.translator.decoration.CommonItemDecoration
import cn.syvivia.translator.vm.WordsVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import x3.o_2

@AndroidEntryPoint
class WordsActivity : Hilt_WordsActivity<ActivityWordsBinding>() {

    private var job: Job? = null

    private val viewModel by viewModels<WordsVM>()

    private val adapter = DictAdapter()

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

        // Splitting on single spaces gives empty tokens for repeated spaces. The parts go through
        // o_2.f1 before lookup.
        val words = o_2.f1(text!!.split(" "))
        showLoading()
        // There is one checkDictionary call per word. The first state or msg emission dismisses
        // loading, even if other lookups are still pending.
        words.forEach { word ->
            viewModel.checkDictionary(word)
        }

        adapter.setOnItemClickListener { _, _, _ -> }

        viewModel.state.observe(this) {
            dismissLoading()
            // Each emission replaces the list with it.dict rather than appending.
            adapter.setList(it.dict)
        }

        viewModel.msg.observe(this) {
            dismissLoading()
            toast(it)
        }

    }

}
