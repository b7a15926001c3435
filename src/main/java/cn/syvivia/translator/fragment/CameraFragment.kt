/*
 * Lets the user capture a photo with CameraKitView or pick one from the gallery, then preview and
 * crop it, while observing results from the shared MainVM. The fragment forwards its lifecycle
 * calls to the camera. onResume shows either the capture controls or a permission hint, depending
 * on the CAMERA grant. Captured bytes are written to a timestamped file under AppConfig.filesDir
 * and exposed through a FileProvider URI, while the crop launcher sets imageUri from its result.
 * hasImage stops onResume from resetting the preview. Clicks and LiveData updates are delegated to
 * handler objects built with this fragment and a number.
 */
package cn.syvivia.translator.fragment

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import cn.syvivia.translator.R
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.databinding.FragmentCameraBinding
import cn.syvivia.translator.databinding.LayoutPermissionInfoBinding
import cn.syvivia.translator.vm.MainVM
import coil.load
import com.camerakit.CameraKitView
import app.network.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.LogHub
import app.ui.setDebouncedClickListener
import app.callback.CameraActionHandler
import app.callback.CameraClickHandler
import app.callback.CameraResultCallback

@AndroidEntryPoint
class CameraFragment : Hilt_CameraFragment<FragmentCameraBinding>(), CameraKitView.ImageCallback {

    /**
     * Any denied entry triggers the toast. An empty result map counts as all granted, because all
     * is true on an empty collection.
     */
    val multiplePermissionsLauncher = registerForActivityResult(//申请多重权限
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        val allGranted = permissions.values.all { it }
        if (!allGranted) {
            SimpleToast(requireContext(), "缺少必要的权限！")
        }
        if (permissions[Manifest.permission.CAMERA] == true) {
            LogHub.logError("相机权限已授予！")
        }
    }
    /**
     * Granting camera access hides the hint and retry button and starts the camera. A refusal
     * shows a toast and leaves them, so the user can retry with btnCamera.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            CameraResultCallback(this, 0).onActivityResult(it)
        }
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): FragmentCameraBinding {
        return FragmentCameraBinding.inflate(inflater, group, false)
    }

    //当前图片的URI
    var imageUri: Uri? = null
    //裁剪输出的URI
    var cropUri: Uri? = null
    /**
     * State changes only for RESULT_OK; the crop app wrote its output to cropUri unless it hands
     * back another. A cancel leaves the current image and flags as they are.
     */
    val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            LogHub.log("截图结果:${intent?.data.toString()}")
            // Elvis binds tighter than !=, so this tests the URI that will actually be used: the
            // returned data if present, otherwise cropUri. If both are null, nothing changes.
            if (intent?.data ?: cropUri != null) {
                imageUri = intent?.data ?: cropUri
                hasImage = true
                binding.ivPreview.load(imageUri)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // CameraKitView needs the host's lifecycle calls. Here they follow super on start and
        // resume, and come before super on stop and pause.
        binding.camera.onStart()
        LogHub.logError("Camera fragment on onStart")
    }

    override fun onStop() {
        binding.camera.onStop()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        binding.camera.onResume()
        LogHub.logError("Camera fragment on resume")
        // 检查当前应用是否有 CAMERA 权限
        val cameraPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (cameraPermissionGranted) {
            LogHub.logError("camera permission is granted!")
            // When hasImage is set, resuming after the picker or crop app keeps the preview. Only
            // without an image are the capture icons restored and the hint, retry button and
            // preview hidden.
            if(!hasImage){
                binding.tvCameraPermissionHint.visibility = View.GONE
                binding.btnCamera.visibility = View.GONE
                binding.ivPreview.visibility = View.GONE
                binding.ivGallery.setImageResource(R.drawable.ic_camera_gallery)
                binding.ivGallery.visibility = View.VISIBLE
                binding.ivTakePhoto.setImageResource(R.drawable.ic_camera_take_picture)
                binding.ivTakePhoto.visibility = View.VISIBLE
                CoroutineScope(Dispatchers.Main).launch {
                    showLoading()
                    delay(100)
                    hideLoading()
                }
            }
        } else {
            // 权限未获得，显示提示
            LogHub.logError("camera permission is denied!")
            // Only the hint and retry button are shown; the other controls keep their current
            // visibility.
            binding.tvCameraPermissionHint.visibility = View.VISIBLE
            binding.btnCamera.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        binding.camera.onPause()
        super.onPause()
    }

    lateinit var layoutPermissionInfoBinding: LayoutPermissionInfoBinding
    var permissionPopup: PopupWindow? = null
    /**
     * initView must run first, because layoutPermissionInfoBinding is lateinit. The popup is built
     * once and reused; each call only swaps the text and shows it 50 dp below the top, converted
     * to pixels with rounding: density 2.75 gives 137.5 + 0.5, so 138 px.
     */
    fun showPermissionInfo(resId: Int) {
        if (null == permissionPopup) {
            permissionPopup = PopupWindow()
            permissionPopup!!.contentView = layoutPermissionInfoBinding.root
            permissionPopup!!.width = FrameLayout.LayoutParams.WRAP_CONTENT
            permissionPopup!!.height = FrameLayout.LayoutParams.WRAP_CONTENT
        }
        layoutPermissionInfoBinding.tvContent.text = getString(resId)
        permissionPopup!!.showAtLocation(
            binding.root, Gravity.TOP,
            0,
            (requireContext().resources.displayMetrics.density * 50 + 0.5).toInt()
        )
    }

    /**
     * Set when a capture is saved or a crop returns a URI; onResume reads it to decide whether to
     * reset to capture mode.
     */
    var hasImage = false
    override fun initView() {
        // Inflated without a parent, because its root becomes the popup's content view in
        // showPermissionInfo.
        layoutPermissionInfoBinding =
            LayoutPermissionInfoBinding.inflate(layoutInflater, null, false).apply {
                root.soldColor = Color.WHITE
                tvContent.setTextColor(Color.BLACK)
            }

        binding.btnCamera.setDebouncedClickListener(CameraClickHandler(this, 0))
        binding.ivCrop.setDebouncedClickListener(CameraActionHandler(this, 0))
        binding.ivTakePhoto.setDebouncedClickListener(CameraClickHandler(this, 1))
        binding.ivGallery.setDebouncedClickListener(CameraActionHandler(this, 1))
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // Each value is passed to a new handler by invoking it.
        mainViewModel.imageTranslateLiveData.observe(viewLifecycleOwner) {
            CameraClickHandler(this, 2)(it)
        }
        mainViewModel.msg.observe(viewLifecycleOwner) {
            CameraActionHandler(this, 2)(it)
        }
    }

    /**
     * A null uri means the picker closed without a choice. A chosen image switches to preview
     * mode: gallery button becomes close, shutter becomes confirm, crop shown.
     */
    val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            CameraResultCallback(this, 1).onActivityResult(it)
        }
    /**
     * Scoped to the host activity, so this MainVM instance is shared with that activity's other
     * fragments.
     */
    val mainViewModel by activityViewModels<MainVM>()

    // Receives the captured image data from CameraKitView
    override fun onImage(bs: ByteArray?) {
        // Names have one-second resolution. A second capture within the same second gets the same
        // name, and the stream truncates the earlier file.
        val df: DateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA)
        // mkdir creates only the last directory level and returns false if it already exists; any
        // exception is dropped.
        runCatching { AppConfig.filesDir.mkdir() }
        val fileName: String = "IMG_" + df.format(Date()) + ".jpg"
        val dir: File = AppConfig.filesDir
        val path: String = dir.path + File.separator + fileName
        LogHub.log("照片路径:$path")
        val file = File(dir, fileName)
        val outputStream = FileOutputStream(file.path)
        // The authority must match a FileProvider declared by the app whose paths cover
        // AppConfig.filesDir; otherwise getUriForFile throws IllegalArgumentException.
        imageUri = FileProvider.getUriForFile(
            requireContext(),
            "cn.syvivia.translator.provider",
            file
        )
        showLoading()
        try {

            // Write the captured image bytes to the new file
            outputStream.write(bs)
            binding.ivPreview.load(file) {
                crossfade(true)
            }
            hasImage = true
            binding.ivPreview.visibility = View.VISIBLE
            binding.ivTakePhoto.setImageResource(R.drawable.ic_confirm)
            binding.ivGallery.setImageResource(R.drawable.ic_close)
            binding.ivCrop.visibility = View.VISIBLE
        } catch (e: Exception) {
            mainViewModel.msg.postValue("拍照图片保存本地失败！")
        } finally {
            hideLoading()
            // The stream is closed after hideLoading on both success and failure.
            outputStream.close()
        }
    }
}
