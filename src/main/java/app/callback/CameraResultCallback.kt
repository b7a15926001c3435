/*
 * Receives activity results for a CameraFragment: with tag 0 a camera-permission answer, and
 * otherwise a picked image Uri. A granted permission hides the permission prompt and starts the
 * camera view. A non-null Uri switches the screen into preview mode, loads the image with Coil and
 * stores the Uri as imageUri, which the confirm and crop actions later read.
 */
package app.callback

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.log.LogHub
import cn.syvivia.translator.R
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.fragment.CameraFragment
import coil.Coil
import coil.request.ImageRequest

internal class CameraResultCallback(
    private val fragment: CameraFragment,
    private val tag: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (tag) {
            0 -> {
                result as Boolean
                // permissionPopup may be null, and it is dismissed whether or not permission was
                // granted.
                fragment.permissionPopup?.dismiss()
                if (result) {
                    fragment.binding.tvCameraPermissionHint.visibility = View.GONE
                    fragment.binding.btnCamera.visibility = View.GONE
                    fragment.binding.camera.onStart()
                } else {
                    SimpleToast(fragment.requireContext(), "这个功能需要相机权限，请开启！")
                }
            }

            else -> {
                // A null Uri, as returned when the picker is cancelled, leaves the screen
                // unchanged.
                result as Uri?
                if (result != null) {
                    //不为空说明有照片
                    fragment.hasImage = true
                    fragment.binding.ivPreview.visibility = View.VISIBLE
                    LogHub.log("URI:$result")
                    fragment.binding.ivTakePhoto.setImageResource(R.drawable.ic_confirm)
                    fragment.binding.ivGallery.setImageResource(R.drawable.ic_close)
                    fragment.binding.ivCrop.visibility = View.VISIBLE
                    //显示图片
                    val ivPreview = fragment.binding.ivPreview
                    val imageLoader = Coil.imageLoader(ivPreview.context)
                    val request = ImageRequest.Builder(ivPreview.context)
                        .data(result)
                        .target(ivPreview)
                        .build()
                    // enqueue loads the image asynchronously, and imageUri is set right after
                    // without waiting for the load to finish.
                    imageLoader.enqueue(request)
                    //赋值完整地址
                    fragment.imageUri = result
                }
            }
        }
    }
}
