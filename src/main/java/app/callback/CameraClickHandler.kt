/*
 * Handles camera-screen clicks and the finished upload for a CameraFragment, with the branch fixed
 * by the tag given at construction. Tag 0 asks for camera permission, tag 1 either captures a
 * photo or uploads the loaded one, and any other tag opens TranslateActivity with the upload
 * result. The argument is cast without checking to each branch's expected type.
 */
package app.callback

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import app.ui.ActivityLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import cn.syvivia.translator.R
import cn.syvivia.translator.activity.TranslateActivity
import cn.syvivia.translator.fragment.CameraFragment
import cn.syvivia.translator.model.ImageTranslateEntity
import com.github.garvito.view.ShapeableTextView

internal class CameraClickHandler(
    private val fragment: CameraFragment,
    private val tag: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (tag) {
            0 -> {
                p1 as ShapeableTextView
                fragment.showPermissionInfo(R.string.permission_explain_for_camera)
                fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }

            1 -> {
                p1 as AppCompatImageView
                //拍照
                if (!fragment.hasImage) {//拍照
                    // Capture runs only when CAMERA is granted; otherwise the explanation is shown
                    // and permission is requested, and a later tap is needed to capture.
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        val camera = fragment.binding.camera
                        camera.captureImage(fragment)
                    } else {
                        fragment.showPermissionInfo(R.string.permission_explain_for_camera)
                        fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                } else {//确定
                    //显示加载弹窗
                    fragment.showLoading()
                    //不是相机，直接上传图片
                    fragment.mainViewModel.uploadImageFile(fragment.imageUri!!, false)
                    fragment.binding.ivTakePhoto.visibility = View.INVISIBLE
                    fragment.binding.ivCrop.visibility = View.INVISIBLE
                }
            }

            else -> {
                p1 as ImageTranslateEntity?
                fragment.hideLoading()
                // p1 may be null, and it is passed as the translate_model extra unchanged.
                ActivityLauncher.launchActivity(fragment.requireContext(), TranslateActivity::class.java, "translate_model" to p1)
            }
        }
    }
}
