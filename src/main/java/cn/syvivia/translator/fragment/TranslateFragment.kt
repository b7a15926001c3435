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
import cn.syvivia.translator.activity.LanguageSelectionActivity
import cn.syvivia.translator.activity.SpeakActivity
import cn.syvivia.translator.adapter.MainTranslationAdapter
import cn.syvivia.translator.base.BaseFragment
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.databinding.FragmentTranslateBinding
import cn.syvivia.translator.databinding.LayoutNoDataBinding
import cn.syvivia.translator.databinding.LayoutPermissionInfoBinding
import cn.syvivia.translator.decoration.MainItemDecoration
import cn.syvivia.translator.model.TransHistoryEntity
import cn.syvivia.translator.model.Translate
import cn.syvivia.translator.vm.MainVM
import app.callback.TranslateLayoutListener
import app.common.AudioRecorder
import app.common.applyFragmentStatusBarMargins
import app.common.hideKeyboard
import app.log.LogHub
import app.ui2.setDebouncedClickListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TranslateFragment : Hilt_TranslateFragment<FragmentTranslateBinding>(),
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private var mediaPlayer: MediaPlayer? = null
    @Inject
    lateinit var translationAdapter: MainTranslationAdapter
    private var permissionInfoBinding: LayoutPermissionInfoBinding? = null
    private val viewModel: MainVM by activityViewModels()
    private var enabled = true
    /**
     * Registered at field initialisation, since result launchers must be registered before the
     * fragment is started. enabled mirrors the last answer.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        LogHub.debug(if (it) "允许录音权限" else "禁止录音权限")
        enabled = it
    }
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentTranslateBinding {
        return FragmentTranslateBinding.inflate(
            layoutInflater, container, false
        )
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    fun playAudio(path: String) {
        val audioManager = requireContext().getSystemService(AudioManager::class.java)
        val volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        LogHub.log("音量大小：$volumeLevel")
        // A muted music stream is raised to a third of its maximum, e.g. max 15 gives 5, so the
        // clip is audible.
        if (volumeLevel == 0) {
            SimpleToast(requireContext(), "音量为0,已自动调整音量！")
            val maxVolume : Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,maxVolume/3, 0)
        }
        // One player is built lazily and reused for every clip, with this fragment as its prepared
        // and completion listener.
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
        mediaPlayer?.setDataSource(path)
        // Preparation is asynchronous. Playback begins in onPrepared, not here.
        mediaPlayer?.prepareAsync()
    }

    private val layoutListener = TranslateLayoutListener(this)

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so the listener is attached once per resume and never
        // stacks.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // The permission is rechecked on every resume because it can be granted in system
        // settings, via the banner below, while this screen is paused.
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
        LogHub.debug("Translate fragment on resume")
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun initView() {
        permissionInfoBinding = LayoutPermissionInfoBinding.inflate(layoutInflater, null, false)
        translationAdapter.setEmptyView(LayoutNoDataBinding.inflate(layoutInflater).root)
        binding.civChangeLanguage.setDebouncedClickListener {
            val intent = Intent(requireContext(), LanguageSelectionActivity::class.java)
            startActivity(intent)
        }
        translationAdapter.setOnItemChildClickListener { _, view, position ->
            val item = translationAdapter.data[position]
            when (view.id) {
                R.id.llConvResult -> {
                    // The view with this id must be a TextView, or the cast throws.
                    val resultTextView = view as TextView

                    val clip = ClipData.newPlainText("简单文本查询结果", resultTextView.text)
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(clip)
                    SimpleToast(requireContext(), "复制成功")
                }
                R.id.openClip -> {
                    AudioRecorder().playBase64Audio(item.transResult.clip)
                }
                R.id.playAudio -> {
                    item.transResult.audioPath?.let { playAudio(it) }
                }
            }
        }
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
        // Rows can only be swiped to the left.
        translationAdapter.draggableModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.LEFT)
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            // 14sp in pixels: scaledDensity 2.0 gives 28.5.
            textSize = (14f * requireContext().resources.displayMetrics.scaledDensity + 0.5).toFloat()
        }
        // The id is read when the swipe starts and kept for the delete when the swipe completes,
        // so the delete targets the row that was grabbed. -1 means no swipe has started yet.
        var entityId = -1
        translationAdapter.draggableModule.setOnItemSwipeListener(object : OnItemSwipeListener {
            override fun onItemSwiped(item: RecyclerView.ViewHolder?, pos: Int) {
                viewModel.deleteTransHistory(entityId)
            }

            override fun onItemSwipeStart(item: RecyclerView.ViewHolder?, pos: Int) {
                val bean = translationAdapter.data[pos] as TransHistoryEntity
                entityId = bean.id
            }

            override fun clearView(item: RecyclerView.ViewHolder?, pos: Int) {

            }

            override fun onItemSwipeMoving(
                canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float,
                dY: Float, isCurrentlyActive: Boolean
            ) {
                // 滑动删除时的动作呈现
                val textHeight = Rect().also {
                    // Half the label height is added to the row midpoint as the baseline, which
                    // centres the text vertically. It is drawn a quarter of the screen width from
                    // the left.
                    paint.getTextBounds("侧滑删除", 0, "侧滑删除".length, it)
                }.height() / 2
                canvas.drawColor(Color.RED)
                canvas.drawText(
                    "侧滑删除", (requireContext().resources.displayMetrics.widthPixels / 4F),
                    viewHolder.itemView.height / 2F + textHeight, paint
                )
            }
        })
        binding.ivSwitch.setDebouncedClickListener {
            requireActivity().hideKeyboard()
            // Empty input turns the button into voice entry, matching the icon set in
            // afterTextChanged.
            if (binding.etContent.text.toString() == "") {
                val intent = Intent(requireContext(), SpeakActivity::class.java)
                startActivity(intent)
            } else {
                viewModel.transTranslate(Translate(binding.etContent.text.toString()))
                lifecycleScope.launch {
                    // The 200 ms wait lets the new row be laid out before scrolling to the end.
                    delay(200)
                    binding.rvConv.smoothScrollToPosition(translationAdapter.data.size)
                }
            }
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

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

        binding.tvPressSpeak.setOnTouchListener(RecordTouchListener(this))
        showLoading()
        viewModel.transQueryHistory()
        viewModel.transHistoryLiveData.observe(viewLifecycleOwner) {
            translationAdapter.setNewInstance(it.toMutableList())
            // 等待列表刷新后滚动到底部
            lifecycleScope.launch {
                delay(200)
                binding.rvConv.smoothScrollToPosition(translationAdapter.data.size)
            }
        }
        viewModel.translateResultLiveData.observe(viewLifecycleOwner) {
            // A result is applied only if its row is still listed. Otherwise it is dropped.
            val index = translationAdapter.data.indexOfFirst { item -> item.id == it.id }
            if (index >= 0) {
                translationAdapter.setData(index, it)
            }
        }
        viewModel.audioLiveData.observe(viewLifecycleOwner) {
            translationAdapter.observeAudioPath(it)
        }
        viewModel.deleteIdLiveData.observe(viewLifecycleOwner) {
            // The value is a position in the adapter's list, not an entity id.
            translationAdapter.data.removeAt(it)
            translationAdapter.notifyItemRemoved(it)
        }
        viewModel.unCollectResponseLiveData.observe(viewLifecycleOwner) {
            translationAdapter.mCurTranslationEntity?.isCollect = 0
            val index =
                translationAdapter.data.indexOfFirst { item -> item.id == translationAdapter.mCurTransId }
            translationAdapter.setData(index, translationAdapter.mCurTranslationEntity)
        }
        viewModel.msg.observe(viewLifecycleOwner) {
            // Only the first message is shown.
            showError(it[DEFAULT_INDEX].toString())
        }
        viewModel.collectResponseLiveData.observe(viewLifecycleOwner) {
            // The collect response carries the id that is given to the current entity, and its row
            // is then rewritten in place.
            translationAdapter.mCurTranslationEntity?.id = it
            translationAdapter.mCurTranslationEntity?.isCollect = 1
            val index =
                translationAdapter.data.indexOfFirst { item -> item.id == translationAdapter.mCurTransId }
            translationAdapter.setData(index, translationAdapter.mCurTranslationEntity)
        }
        applyFragmentStatusBarMargins(binding.rvConv)
        // Any "translate_history_changed" event reloads the whole history.
        c3.a.a("translate_history_changed").b(viewLifecycleOwner, Observer {
            viewModel.transQueryHistory()
        })

        //跳转应用设置开启录音权限
        binding.vPermission.setDebouncedClickListener {
            // Opens this app's details page so the user can grant the recording permission after
            // denying it.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    override fun onCompletion(p0: MediaPlayer?) {
        translationAdapter.stop()
        // reset() returns the player to the idle state, the only state where setDataSource() is
        // accepted, so the next playAudio() can reuse this instance.
        mediaPlayer!!.reset()
    }

    /**
     * The player is released before the view goes away and the field is cleared, so playAudio()
     * builds a fresh one for the next view.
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
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onPause()
    }

    override fun onPrepared(p0: MediaPlayer) {
        p0.start()
        translationAdapter.play()
    }
}
