/*
 * A fragment that shows translation history in a list where rows are deleted by swiping, takes
 * text or voice input, and plays translated audio through one MediaPlayer. initView wires the
 * adapter, the swipe handling, the text watcher, the touch recorder and the observers on the
 * activity-scoped MainVM, and passes most callbacks to handler objects built from this fragment
 * and a number. The player is built in playAudio, started in onPrepared, reset in onCompletion and
 * released in onDestroyView. onResume adds the layout listener and sets the permission banner from
 * the RECORD_AUDIO grant, and onPause removes the listener.
 */
package cn.syvivia.translator.fragment

import activity.RecordTouchListener
import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.syvivia.translator.R
import cn.syvivia.translator.adapter.MainTranslationAdapter
import cn.syvivia.translator.base.BaseFragment
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.databinding.FragmentTranslateBinding
import cn.syvivia.translator.databinding.LayoutNoDataBinding
import cn.syvivia.translator.databinding.LayoutPermissionInfoBinding
import cn.syvivia.translator.decoration.MainItemDecoration
import cn.syvivia.translator.model.TransHistoryEntity
import cn.syvivia.translator.vm.MainVM
import activity.MultiListenerCallback
import activity.ScreenActionSupplier
import android.widget.PopupWindow
import app.callback.HistoryObserver
import app.callback.ResizerLayoutListener
import app.callback.TranslateClickHandler
import app.callback.TranslateFragmentAction
import app.common.AudioRecorder
import app.common.getStreamMaxVolume
import app.common.getStreamVolume
import app.common.setStreamVolume
import app.common.applyFragmentStatusBarMargins
import app.common.hideKeyboard
import app.log.LogHub
import app.ui.setDebouncedClickListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TranslateFragment : Hilt_TranslateFragment<FragmentTranslateBinding>(),
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Null until the first playAudio call and set back to null in onDestroyView, so the first
     * playback after the view is recreated builds a new player.
     */
    var mediaPlayer: MediaPlayer? = null
    @Inject
    lateinit var translationAdapter: MainTranslationAdapter
    lateinit var layoutPermissionInfoBinding: LayoutPermissionInfoBinding
    /**
     * Scoped to the activity, so this state is shared with the activity and outlives this
     * fragment's view.
     */
    val viewModel: MainVM by activityViewModels()
    /** True while the voice input shows; TranslateFragmentAction(2) switches to text input. */
    var voiceInputShown = true
    /**
     * Keeping the Lazy as its own field lets isInitialized() be checked without building the
     * window, while reading popupWindow builds it on first access.
     */
    val permissionPopup = lazy { ScreenActionSupplier(this, 7)() as PopupWindow }
    val popupWindow: PopupWindow by permissionPopup
    /** The recorder behind "press to speak", its countdown job, and the job that countdown runs under. */
    val recorder = AudioRecorder()
    var countdownJob: Job? = null
    /**
     * Under a SupervisorJob, a failing child job does not cancel its siblings or this job.
     */
    val jobContext = SupervisorJob()
    /**
     * Registered at field initialisation, since result launchers must be registered before the
     * fragment is started.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // Logs whether the user allowed or refused audio recording.
        LogHub.log(if (it) "允许录音权限" else "禁止录音权限")
        // A new callback object is made for each permission result and handed the grant flag.
        MultiListenerCallback(this, 3).onActivityResult(it)
    }
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentTranslateBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentTranslateBinding.inflate(
            layoutInflater, container, false
        )
    }

    /** Waits 200 ms so the new rows are laid out, then scrolls to the end of the list. */
    class ScrollToBottomCoroutine(private val fragment: TranslateFragment) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(200)
            fragment.binding.rvConv.smoothScrollToPosition(fragment.translationAdapter.data.size)
        }
    }

    /**
     * Playback does not start here: prepareAsync returns at once and onPrepared starts the clip,
     * so a path that fails to prepare never reaches the adapter's play().
     */
    fun playAudio(path: String) {
        val audioManager = requireContext().getSystemService(AudioManager::class.java)
        val volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        LogHub.log("音量大小：$volumeLevel")
        // Only a muted music stream is raised, to a third of its maximum with integer division, so
        // a maximum of 15 gives 5; flag 0 shows no system volume panel.
        if (volumeLevel == 0) {
            SimpleToast(requireContext(), "音量为0,已自动调整音量！")
            val maxVolume : Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,maxVolume/3, 0)
        }
        // The player is built and configured only once, and both of its listeners point back to
        // this fragment.
        if (mediaPlayer == null) {
            this.mediaPlayer = MediaPlayer()
            val audioAttributes: AudioAttributes =
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            mediaPlayer?.setAudioAttributes(audioAttributes)
            mediaPlayer?.setOnPreparedListener(this)
            mediaPlayer?.setOnCompletionListener(this)
        }
        // A player that played or still prepares an earlier clip is back to idle first.
        mediaPlayer?.reset()
        mediaPlayer?.setDataSource(path)
        mediaPlayer?.prepareAsync()
    }

    /**
     * Held in a field so that onPause removes the same instance that onResume added.
     */
    private val layoutListener = ResizerLayoutListener(this)

    override fun onResume() {
        super.onResume()
        // The listener is added on each resume and removed on each pause, so it is registered only
        // while the fragment is resumed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Checked on every resume, so a grant made in system settings hides the banner when the
        // user returns.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 你的权限已被授予，可以执行相关操作
            binding.vPermission.visibility = View.GONE
        } else {
            binding.vPermission.visibility = View.VISIBLE // 权限未被授予，显示
        }
        LogHub.log("Translate fragment on resume")
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun initView() {
        // Inflated without a parent; it is kept only in this field.
        layoutPermissionInfoBinding = LayoutPermissionInfoBinding.inflate(layoutInflater, null, false)
        translationAdapter.setEmptyView(LayoutNoDataBinding.inflate(layoutInflater).root)
        binding.civChangeLanguage.setDebouncedClickListener { TranslateClickHandler(this, 0)(it) }
        translationAdapter.setOnItemChildClickListener(MultiListenerCallback(this, 3))
        binding.rvConv.addItemDecoration(
            MainItemDecoration(
                (requireContext().resources.displayMetrics.density * 20 + 0.5).toInt(), 7
            )
        )
        binding.rvConv.adapter = translationAdapter
        //开始设置item拖拽
        // 关闭拖拽
        translationAdapter.draggableModule.isDragEnabled = false
        // 启用滑动删除
        translationAdapter.draggableModule.isSwipeEnabled = true
        // Only a swipe to the left removes a row.
        translationAdapter.draggableModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.LEFT)
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            // Converts 14 sp to pixels with the same rounding, so scaledDensity 2 gives 28.5,
            // which becomes 28.
            textSize = (14f * requireContext().resources.displayMetrics.scaledDensity + 0.5).toFloat()
        }
        // Shared by the swipe callbacks: the row's id is captured when the swipe starts, while the
        // row is still in the list, and used once the swipe completes; it is -1 before any swipe.
        var entityId = -1
        translationAdapter.draggableModule.setOnItemSwipeListener(object : OnItemSwipeListener {
            override fun onItemSwiped(item: RecyclerView.ViewHolder?, pos: Int) {
                viewModel.deleteTransHistory(entityId)
            }

            override fun onItemSwipeStart(item: RecyclerView.ViewHolder?, pos: Int) {
                // pos indexes adapter.data directly, so the id belongs to the row that was
                // touched.
                val bean = translationAdapter.data[pos]
                entityId = bean.id
            }

            override fun clearView(item: RecyclerView.ViewHolder?, pos: Int) {

            }

            // Runs on every frame of the swipe: it fills the canvas red and draws the label a
            // quarter of the screen width from the left.
            override fun onItemSwipeMoving(
                canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float,
                dY: Float, isCurrentlyActive: Boolean
            ) {
                // 滑动删除时的动作呈现
                val textHeight = Rect().also {
                    // The label is measured again on each frame; half its bound height is added to
                    // the row's vertical middle so the text sits near the centre.
                    paint.getTextBounds("侧滑删除", 0, "侧滑删除".length, it)
                }.height() / 2
                canvas.drawColor(Color.RED)
                canvas.drawText(
                    "侧滑删除", (requireContext().resources.displayMetrics.widthPixels / 4F),
                    viewHolder.itemView.height / 2F + textHeight, paint
                )
            }
        })
        binding.ivSwitch.setDebouncedClickListener(TranslateFragmentAction(this, 2))
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Emptying the field brings back the speak icon and hides the counter, and any text
            // switches the icon to the search icon.
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString() == "") {
                    binding.ivSwitch.setImageResource(R.drawable.ic_switch_speak)
                    // 隐藏字数统计
                    binding.tvCount.visibility = View.GONE
                } else {
                    binding.ivSwitch.setImageResource(R.drawable.ic_search_go)
                    // 显示字数统计
                    binding.tvCount.visibility = View.VISIBLE
                    // 更新字数统计
                    binding.tvCount.text = "${p0!!.length}/500"
                }
            }
        })

        binding.tvPressSpeak.setOnTouchListener(RecordTouchListener(this, 2))
        // The spinner is shown before history is requested; the transHistoryLiveData observer
        // below receives the result.
        showLoading()
        viewModel.transQueryHistory()
        // Every observer is bound to viewLifecycleOwner, so each is dropped when the view is
        // destroyed and registered again when the view is rebuilt, without piling up duplicates.
        viewModel.transHistoryLiveData.observe(viewLifecycleOwner, TranslateFragmentAction(this, 3)::invoke)
        viewModel.translateResultLiveData.observe(viewLifecycleOwner, TranslateClickHandler(this, 1)::invoke)
        viewModel.audioLiveData.observe(viewLifecycleOwner, TranslateFragmentAction(this, 4)::invoke)
        // The swipe has already taken the row off the list; the server's answer is only confirmed.
        viewModel.deleteIdLiveData.observe(viewLifecycleOwner, TranslateClickHandler(this, 2)::invoke)
        viewModel.unCollectResponseLiveData.observe(viewLifecycleOwner, TranslateFragmentAction(this, 5)::invoke)
        viewModel.msg.observe(viewLifecycleOwner, TranslateClickHandler(this, 3)::invoke)
        viewModel.collectResponseLiveData.observe(viewLifecycleOwner, TranslateFragmentAction(this, 0)::invoke)
        applyFragmentStatusBarMargins(binding.rvConv)
        // A "translate_history_changed" event fetches the newest entry and appends it.
        LiveEventBus.get<Boolean>("translate_history_changed").observe(viewLifecycleOwner, HistoryObserver(this))

        //开启录音权限
        binding.vPermission.setDebouncedClickListener(TranslateFragmentAction(this, 1))
    }

    /**
     * Tells the adapter that playback ended, then returns the player to idle so the next playAudio
     * can set a new source.
     */
    override fun onCompletion(p0: MediaPlayer?) {
        translationAdapter.stop()
        mediaPlayer!!.reset()
    }

    /**
     * Stops any clip that is still playing and releases the player's native resources before the
     * view is torn down.
     */
    override fun onDestroyView() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
            mediaPlayer = null
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // Removes the listener added in onResume before the fragment leaves the resumed state.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onPause()
    }

    /**
     * Starts the clip only after preparation finishes, then tells the adapter that playback has
     * begun.
     */
    override fun onPrepared(p0: MediaPlayer) {
        p0.start()
        translationAdapter.play()
    }
}
