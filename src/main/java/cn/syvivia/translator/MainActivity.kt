/*
 * Main screen: a four-page ViewPager2 that changes pages only through the bottom tab row.
 * selectTab keeps the shown page and each tab's icon and text checks in step. The activity also
 * reacts to token-disposed events by running TokenDisposedHandler. On every resume it looks for
 * the downloaded font in the files directory and starts FileDownloadService when the font is
 * missing.
 */
package cn.syvivia.translator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.IntRange
import androidx.lifecycle.lifecycleScope
import app.log.LogHub
import app.network.AppConfig
import app.ui.ActivityLauncher
import app.ui.setDebouncedClickListener
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import cn.syvivia.translator.adapter.HomePageAdapter
import cn.syvivia.translator.databinding.ActivityMainBinding
import cn.syvivia.translator.service.FileDownloadService
import cn.syvivia.translator.vm.MainVM
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import session.TokenDisposedHandler

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    private val viewModel: MainVM by viewModels()

    private val pagerAdapter by lazy { HomePageAdapter(supportFragmentManager, lifecycle) }

    override fun createBinding(savedInstanceState: Bundle?) = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        ImmersionBar.with(this).run {
            transparentStatusBar()
            init()
        }
        binding.viewPager2.run {
            adapter = pagerAdapter
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            // Swiping is off, so every page change goes through selectTab, and the checked tabs
            // cannot drift from the shown page.
            isUserInputEnabled = false
        }
        binding.llTranslate.setDebouncedClickListener { selectTab(DEFAULT_TAB) }
        // These tabs are offsets from DEFAULT_TAB, but selectTab matches the fixed values 0 to 3.
        // If DEFAULT_TAB changes, these calls fall out of step with that match.
        binding.llCamera.setDebouncedClickListener { selectTab(DEFAULT_TAB + 1) }
        binding.llConversation.setDebouncedClickListener { selectTab(DEFAULT_TAB + 2) }
        binding.llMine.setDebouncedClickListener { selectTab(DEFAULT_TAB + 3) }

        // The observer is tied to this activity's lifecycle. handle runs in lifecycleScope, so it
        // is cancelled when the activity is destroyed.
        LiveEventBus.get<Int>("user_token_disposed").observe(this) {
            lifecycleScope.launch { TokenDisposedHandler(this@MainActivity).handle() }
        }

    }

    /**
     * Reselecting the current page returns early and leaves the checks as they are. Since
     * ViewPager2 starts at item 0, selectTab(0) before any other tap changes nothing. Otherwise
     * all eight views are cleared and one pair is checked, for example index 2 checks
     * civConversation and ctvConversation.
     */
    fun selectTab(@IntRange(from = 0, to = 3) index: Int): Unit = with(binding) {
        if (viewPager2.currentItem == index) return
        viewPager2.currentItem = index
        civTranslate.isChecked = false
        civCamera.isChecked = false
        civConversation.isChecked = false
        civMine.isChecked = false
        ctvTranslate.isChecked = false
        ctvCamera.isChecked = false
        ctvConversation.isChecked = false
        ctvMine.isChecked = false
        when (index) {
            0 -> {
                civTranslate.isChecked = true
                ctvTranslate.isChecked = true
            }

            1 -> {
                civCamera.isChecked = true
                ctvCamera.isChecked = true
            }

            2 -> {
                civConversation.isChecked = true
                ctvConversation.isChecked = true
            }

            3 -> {
                civMine.isChecked = true
                ctvMine.isChecked = true
            }

        }
    }

    override fun onResume() {
        super.onResume()
        AppConfig.defaultLanguage

        // This check runs on every resume, so the download service is started again on each resume
        // for as long as the font file is absent.
        val hmfont = "${AppConfig.filesDir.path}${File.separator}hmsans.ttf"
        val hmFile = File(hmfont)
        if (hmFile.exists()) {
            LogHub.log("汉语字体文件存在!")
        } else {
            ActivityLauncher.createIntent(this, FileDownloadService::class.java).run {
                startService(this)
            }
        }

    }

}
