/*
 * Shows the user's saved translations in a list and plays their audio. The injected adapter
 * renders the items, and child clicks go to MultiListenerCallback. The view model's voice URLs are
 * handled by CollectionActionFunction. When a MediaPlayer finishes preparing, onPrepared starts
 * it, tells the adapter to show playback and launches playStatusCheck on an IO coroutine.
 */
package cn.syvivia.translator.activity

import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.viewModels
import app.common.applyStatusBarMargins
import app.ui.setDebouncedClickListener
import cn.syvivia.translator.R
import cn.syvivia.translator.adapter.MainTranslationAdapter
import cn.syvivia.translator.databinding.ActivityMyCollectionBinding
import cn.syvivia.translator.decoration.MainItemDecoration
import cn.syvivia.translator.vm.MyCollectVM
import activity.CollectionActionFunction
import activity.playStatusCheck
import activity.MultiListenerCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statusbar.StatusBarHelper

@AndroidEntryPoint
class MyCollectionActivity : Hilt_MyCollectionActivity<ActivityMyCollectionBinding>() , MediaPlayer.OnPreparedListener {
    val viewModel by viewModels<MyCollectVM>()

    /**
     * This class never creates the player; it only receives onPrepared callbacks through the
     * listener interface.
     */
    var mediaPlayer: MediaPlayer? = null

    @Inject
    lateinit var homeConvAdapter: MainTranslationAdapter

    override fun createBinding(savedInstanceState: Bundle?) : ActivityMyCollectionBinding{
        return ActivityMyCollectionBinding.inflate(layoutInflater)
    }


    override fun initView() {
        // 状态栏设置
        StatusBarHelper.of(this).apply {
            setTransparent()
            setDarkIcons()
        }
        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.rvCollect.adapter = homeConvAdapter
        binding.rvCollect.addItemDecoration(
            MainItemDecoration(
                resources.displayMetrics.density.times(10).plus(0.5).toInt(),
                7
            )
        )
        homeConvAdapter.setOnItemChildClickListener(MultiListenerCallback(this, 0))
        viewModel.voiceUrl.observe(this) { CollectionActionFunction(this, 1)(it) }
        // An empty list shows the no-data layout. Otherwise the items are inserted at the top,
        // ahead of anything the adapter already holds, so they do not replace it.
        viewModel.collectionList.observe(this){ data->
                if (data.isEmpty()){
                    homeConvAdapter.setEmptyView(R.layout.layout_no_data)
                }else{
                    homeConvAdapter.addData(0,data)
                }
        }
        applyStatusBarMargins(binding.tvTitle)
    }
    override fun onPrepared(mp: MediaPlayer?) {
        // Playback starts first, then the adapter is told to show its playing state. The status
        // check runs on IO, and runCatching swallows any failure it throws.
        mp!!.start()
        homeConvAdapter.play()
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                playStatusCheck(this)
            }
        }

    }
}
