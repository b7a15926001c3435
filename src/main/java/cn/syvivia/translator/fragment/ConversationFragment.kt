/*
 * Shows a list of voice translation entries in which a left swipe deletes an entry, sends recorded
 * voice files for upload and plays returned audio through one reused MediaPlayer. initView wires
 * the adapter, the swipe behaviour, touch listeners on two views and the view-model observers,
 * then starts the local history query whose result arrives through the localHistory observer.
 * startCountdown sets the progress bar to 60 before its counter coroutine runs, and submitVoice
 * reads that bar to reject recordings that are too short. playAudio resets the player and prepares
 * it asynchronously, onPrepared starts playback and onCompletion resets the player again.
 * onDestroyView releases the player and cancels the countdown.
 */
package cn.syvivia.translator.fragment

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.callback.ConversationActionHandler
import app.callback.ConversationItemClickListener
import app.callback.ConversationResultHandler
import app.callback.startCounterCoroutine
import app.common.AudioRecorder
import app.common.applyFragmentStatusBarMargins
import app.common.observe
import app.coroutine.homeConversationDeleteFromLocal
import app.coroutine.queryLocalHistory
import app.coroutine.uploadVoiceFile
import app.log.LogHub
import app.ui.setDebouncedClickListener
import app.util.audioManager
import activity.ConversationTouchListener
import activity.RecordTouchListener
import activity.ScreenActionSupplier
import cn.syvivia.translator.adapter.MainConversationAdapter
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.databinding.FragmentConversationBinding
import cn.syvivia.translator.databinding.LayoutNoDataBinding
import cn.syvivia.translator.databinding.LayoutPermissionInfoBinding
import cn.syvivia.translator.model.TranslateVoiceEntity
import cn.syvivia.translator.vm.HomeConversationVM
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File

@AndroidEntryPoint
class ConversationFragment : Hilt_ConversationFragment<FragmentConversationBinding>() , MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener {
    internal val viewModel by viewModels<HomeConversationVM>()
    /**
     * submitVoice uploads the file at this recorder's filePath.
     */
    internal val recordingInfo = AudioRecorder()
    /**
     * This is the parent of every countdown coroutine; as a SupervisorJob, one failing child does
     * not cancel it, so later countdowns can still launch.
     */
    private val jobContext = SupervisorJob()
    /**
     * The player is created by playAudio and set back to null in onDestroyView; onPrepared and
     * onCompletion use !! on it, so they rely on it still existing when they run.
     */
    internal var mediaPlayer: MediaPlayer? = null
    @Inject
    lateinit var conversationAdapter: MainConversationAdapter
    /**
     * Each startCountdown call overwrites this field, so onDestroyView cancels only the most
     * recent countdown.
     */
    internal var countdownJob: Job? = null
    @Suppress("UNCHECKED_CAST")
    internal val permissionPopup get() = permissionLazy as Lazy<PopupWindow>
    private var permissionInfoBinding: LayoutPermissionInfoBinding? = null
    val layoutPermissionInfoBinding get() = permissionInfoBinding!!
    /**
     * The lazy delegate builds the popup on first access, not when the fragment is constructed.
     */
    private val permissionLazy = lazy(ScreenActionSupplier(this, 6))
    /**
     * The launcher is registered as a property initializer because registerForActivityResult must
     * be called before the fragment is created; a denial shows a toast, and a grant does nothing
     * here.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) SimpleToast(requireContext(), "录音权限未开启,无法正常使用此功能.")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentConversationBinding {
        return FragmentConversationBinding.inflate(inflater, container, false)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mediaPlayer!!.start()
        conversationAdapter.play()
    }

    override fun onCompletion(mp: MediaPlayer?) {
        conversationAdapter.stop()
        mediaPlayer!!.reset()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // This binding is inflated with no parent; layoutPermissionInfoBinding throws until this
        // line has run.
        permissionInfoBinding = LayoutPermissionInfoBinding.inflate(layoutInflater,null,false)
        binding.rvConversation.adapter = conversationAdapter
        conversationAdapter.setEmptyView(LayoutNoDataBinding.inflate(layoutInflater).root)
        conversationAdapter.setOnItemChildClickListener(ConversationItemClickListener(this))
        conversationAdapter.draggableModule.isDragEnabled = false
        conversationAdapter.draggableModule.isSwipeEnabled = true
        conversationAdapter.draggableModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.LEFT)
        val scale = requireContext().resources.displayMetrics.scaledDensity
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        // A text size of 14 sp becomes pixels here, for example scaledDensity 2.0 gives 28.5.
        paint.textSize = (14 * scale + 0.5).toFloat()
        // The swipe listener fills this in onItemSwipeStart and reads it in onItemSwiped, so the
        // entity deleted is the one that was at the swiped position when the swipe began.
        var item = TranslateVoiceEntity()
        conversationAdapter.draggableModule.setOnItemSwipeListener(object : OnItemSwipeListener{
            override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                item = conversationAdapter.data[pos]
            }
            override fun clearView(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }
            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // The delete runs on viewModelScope, so it continues even if the view is destroyed
                // first.
                viewModel.viewModelScope.launch {
                    homeConversationDeleteFromLocal(viewModel, item)
                }
            }

            override fun onItemSwipeMoving(
                canvas: Canvas?,
                viewHolder: RecyclerView.ViewHolder?,
                dX: Float,
                dY: Float,
                isCurrentlyActive: Boolean
            ) {
                val sliding = "侧滑删除"
                val textBound = Rect()
                paint.getTextBounds(sliding, 0, sliding.length,textBound)
                val textHeight = textBound.height()/2
                val width = requireContext().resources.displayMetrics.widthPixels/4f
                canvas!!.drawColor(Color.RED)
                // The baseline is half the item height plus half the text height, which centres
                // the label vertically; a 200 px item with 20 px text gives 110.
                val ty = viewHolder!!.itemView.height/2f + textHeight
                canvas.drawText(sliding, width, ty, paint)
            }

        })

        binding.flCn.setOnTouchListener(RecordTouchListener(this, 1))
        binding.flUg.setOnTouchListener(ConversationTouchListener(this, 1))
        viewModel.msg.observe(viewLifecycleOwner, ConversationActionHandler(this, 0))
        viewModel.translateResult.observe(viewLifecycleOwner, ConversationResultHandler(this, 0))
        // The query result is not used here; the localHistory observer below receives it.
        viewModel.viewModelScope.launch {
            viewModel.queryLocalHistory()
        }
        viewModel.localHistory.observe(viewLifecycleOwner, ConversationActionHandler(this, 1))
        viewModel.voiceUrl.observe(viewLifecycleOwner, ConversationResultHandler(this, 1))
        applyFragmentStatusBarMargins(binding.rvConversation)
        binding.flChange.setDebouncedClickListener(ConversationActionHandler(this, 2))
    }

    fun playAudio(bs64: String?) {
        val context = requireContext()
        val audioManager = context.audioManager()
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        LogHub.log("音量大小：$streamVolume")
        // At zero volume the music stream is raised to a third of its maximum, for example 5 when
        // the maximum is 15; flag 0 shows no volume UI.
        if (streamVolume == 0){
            SimpleToast(context,"音量为0,已自动调整音量！")
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/3,0)
        }
        if (null == mediaPlayer) {
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mediaPlayer!!.setOnPreparedListener(this)
            mediaPlayer!!.setOnCompletionListener(this)
        }
        // The player must be in the Idle state here, also while an earlier clip still prepares or
        // plays, so the same instance can play the next source.
        mediaPlayer!!.reset()
        mediaPlayer!!.setDataSource(bs64)

        // The call returns at once; playback starts only in onPrepared.
        mediaPlayer!!.prepareAsync()
    }

    override fun onDestroyView() {
        // The player is stopped only while it is playing, then released and set to null, so the
        // next playAudio builds a new instance.
        mediaPlayer?.run {
            if (this.isPlaying) {
                stop()
            }
            release()
            mediaPlayer = null
        }
        // Cancelling the countdown stops it from touching the binding after the view is gone.
        countdownJob?.cancel()
        super.onDestroyView()
    }

    fun startCountdown() {
        var secondsLeft = 60L
        // The bar starts full at 60, matching the 60 seconds passed to the counter.
        binding.pgc.progress = 60
        countdownJob = CoroutineScope(Dispatchers.Main + jobContext).launch {
            startCounterCoroutine(this@ConversationFragment, secondsLeft)
        }
    }

    fun submitVoice(isCn: Boolean) {
        val progress = binding.pgc.progress
        // A progress still above 59 means the bar never left its starting value, so 60 is rejected
        // and 59 is accepted.
        if (progress > 59) {
            SimpleToast(requireContext(),"声音太短, 请重试！")
            return
        }
        showLoading()
        val fPath = recordingInfo.filePath
        val file = File(fPath)
        LogHub.log("FILE ：${file.path}")
        // The upload runs on viewModelScope; isCn is passed through unchanged.
        viewModel.viewModelScope.launch {
            viewModel.uploadVoiceFile(File(fPath), isCn)
        }
    }
}
