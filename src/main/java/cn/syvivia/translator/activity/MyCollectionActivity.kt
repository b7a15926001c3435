package cn.syvivia.translator.activity

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.viewModels
import app.common.applyStatusBarMargins
import app.ui2.setDebouncedClickListener
import cn.syvivia.translator.R
import cn.syvivia.translator.adapter.MainTranslationAdapter
import cn.syvivia.translator.databinding.ActivityMyCollectionBinding
import cn.syvivia.translator.decoration.MainItemDecoration
import cn.syvivia.translator.vm.MyCollectVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statusbar.StatusBarHelper

@AndroidEntryPoint
class MyCollectionActivity : Hilt_MyCollectionActivity<ActivityMyCollectionBinding>() , MediaPlayer.OnPreparedListener {
    private val viewModel by viewModels<MyCollectVM>()

    private var mediaPlayer: MediaPlayer? = null

    @Inject
    lateinit var homeConvAdapter: MainTranslationAdapter

    override fun createBinding(savedInstanceState: Bundle?) : ActivityMyCollectionBinding{
        return ActivityMyCollectionBinding.inflate(layoutInflater)
    }


    override fun initView() {
        // 状态栏设置
        StatusBarHelper.attach(this).apply {
            setTransparent()
            setLightMode()
        }
        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.rvCollect.adapter = homeConvAdapter
        viewModel.lazyState.observe(this){
            binding.swapReFresh.isRefreshing = it

        }
        // Spacing is 10dp rounded to pixels, e.g. density 3.0 gives 30.5, stored as 30.
        binding.rvCollect.addItemDecoration(
            MainItemDecoration(
                resources.displayMetrics.density.times(10).plus(0.5).toInt(),
                7
            )
        )
        homeConvAdapter.setOnItemChildClickListener { adapter, view, position ->
          val conversation = homeConvAdapter.data[position]

            when(view.id){
                R.id.rl_play->{

                    // In STATE_DEFAULT any earlier player is stopped and released before a new one
                    // is made, so only one clip plays at a time. In STATE_PLAY playback stops.
                    when (AudioPlayState().apply { state = conversation.state  }.getAudioPlayState()){
                        AudioPlayState.STATE_DEFAULT->{
                            mediaPlayer?.stop()
                            mediaPlayer?.reset()
                            mediaPlayer?.release()
                            mediaPlayer = null

                            mediaPlayer = MediaPlayer().apply {
                                setAudioStreamType(AudioManager.STREAM_MUSIC)
                                setDataSource(conversation.url)
                                setOnPreparedListener(this@MyCollectionActivity)

                                // Preparation is asynchronous. Playback starts in onPrepared, and
                                // on completion the row returns to STATE_DEFAULT and the player is
                                // released.
                                prepareAsync()
                                setOnCompletionListener { it1 ->
                                    homeConvAdapter.setState(position,AudioPlayState.STATE_DEFAULT)
                                    releaseMediaPlayer()
                                }
                            }
                        }
                        AudioPlayState.STATE_PLAY->{
                            releaseMediaPlayer()
                        }
                    }
                }
                R.id.ll_collect->{
                    // The server is asked to uncollect, then the row is removed locally without
                    // waiting for a result. The empty view appears when the last row goes.
                    viewModel.uncollectConversation(conversation.clientId,conversation.id)
                    homeConvAdapter.removeAt(position)
                    if (homeConvAdapter.data.isEmpty()){
                        homeConvAdapter.setEmptyView(R.layout.empty_layout)
                    }
                }
            }

        }
        viewModel.state.observe(this){
            it.onSuccess { data->
                if (data.isEmpty()){
                    homeConvAdapter.setEmptyView(R.layout.empty_layout)
                }else{
                    // Loaded items are inserted at the top of the list. An empty result shows the
                    // empty view instead.
                    homeConvAdapter.addData(0,data)
                }
            }
                .onFailure { msg->
                    binding.rlAnim.showError(HttpResultException(msg.message.toString()))
                }
        }
        applyStatusBarMargins(binding.tvTitle)
    }
    /**
     * Starts the prepared player and marks the adapter as playing. Playback status is then tracked
     * on the IO dispatcher, and any exception there is dropped by runCatching.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        mp!!.start()
        homeConvAdapter.play()
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                mediaPlayer?.let { playbackStatus(it,homeConvAdapter) }
            }
        }

    }
}
