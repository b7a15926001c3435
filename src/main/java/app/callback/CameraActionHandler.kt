/*
 * Carries out three camera-screen actions for a CameraFragment. It acts as a one-argument function
 * whose branch is fixed by the tag given at construction, and it casts the argument to that
 * branch's expected type without checking, so a wrong type throws ClassCastException. The handler
 * keeps no state of its own: it reads and writes the fragment's imageUri, cropUri and hasImage,
 * and it starts the fragment's activity-result launchers.
 */
package app.callback

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
import android.content.ClipData
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.di.AppGlobals
import androidx.lifecycle.lifecycleScope
import app.network.AppConfig
import cn.syvivia.translator.R
import cn.syvivia.translator.base.SimpleToast
import cn.syvivia.translator.fragment.CameraFragment
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Tag 0 starts cropping, tag 1 either clears the loaded image or opens the photo picker, and any
 * other tag shows p1 as a toast.
 */
internal class CameraActionHandler(
    private val fragment: CameraFragment,
    private val tag: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (tag) {
            0 -> {
                // The cast only checks the type; the view itself is not used, and the image to
                // crop comes from fragment.imageUri.
                p1 as AppCompatImageView
                //裁剪图片
                val cropIntent = Intent("com.android.camera.action.CROP")
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                cropIntent.setDataAndType(fragment.imageUri, "image/*")
                //开启裁剪
                cropIntent.putExtra("crop", true)
                cropIntent.putExtra("scale", true)
                cropIntent.putExtra("scaleUpIfNeeded", true)
                // With return-data set to false, the crop app is asked to write to the
                // EXTRA_OUTPUT Uri set below instead of returning a bitmap in the result.
                cropIntent.putExtra("return-data", false)
                //设置裁剪时输出文件格式
                cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                //准备用于裁剪图片流保存的文件地址
                val fileName = "IMG_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}_CROP.jpg"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val mediaStoreFileName = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date()) + "_CROP.jpg"
                    // Either !! throws a NullPointerException if the app global is unset or the
                    // app's external files directory is unavailable.
                    val picSaveDir = AppGlobals.app!!.applicationContext.getExternalFilesDir(null)!!.absolutePath+ File.separator+ "capture" // 获取Android 11的文件目录
                    val file= File(picSaveDir)
                    if (!file.exists()) file.mkdirs()
                    val values = ContentValues()
                    //注意：MediaStore.Images.Media.DISPLAY_NAME;参数指定的是保存的文件名
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, mediaStoreFileName)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // RELATIVE_PATH puts the row under the shared Pictures directory rather
                        // than in app-private storage.
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    } else {
                        val mImageFilePath = Environment.getExternalStorageDirectory().path + "/" + Environment.DIRECTORY_DCIM + "/" + mediaStoreFileName
                        values.put(MediaStore.Images.Media.DATA, mImageFilePath)
                    }
                    // insert creates an empty row and returns its content Uri, or null if the row
                    // cannot be created; that value becomes cropUri as it is.
                    val imageUri = fragment.requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    fragment.cropUri = imageUri
                } else {
                    // Before Android 11 the output is a file Uri in AppConfig.filesDir, named with
                    // fileName.
                    fragment.cropUri = Uri.fromFile(File(AppConfig.filesDir, fileName))
                }
                // cropUri must be assigned in both branches before this line, because it is read
                // here and again for the clip data.
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.cropUri)
                // The crop app writes its result to that Uri, so it is granted write permission on it.
                cropIntent.clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, fragment.cropUri)
                // Grant flags apply to the intent's data Uri and to every clip data Uri, so
                // putting cropUri in the clip is what extends this write grant to it.
                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // cropUri stays set on the fragment, so the output location is still known when
                // the crop result comes back through cropLauncher.
                fragment.cropLauncher.launch(cropIntent)
            }

            1 -> {
                p1 as AppCompatImageView
                // While an image is loaded, this button acts as close and returns the UI to
                // capture mode.
                if (fragment.hasImage) {//重新拍照
                    fragment.binding.ivTakePhoto.setImageResource(R.drawable.ic_camera_take_picture)
                    fragment.binding.ivTakePhoto.visibility = View.VISIBLE
                    p1.setImageResource(R.drawable.ic_camera_gallery)
                    fragment.binding.ivPreview.visibility = View.GONE
                    fragment.binding.ivCrop.visibility = View.INVISIBLE//此处这个裁剪按钮是切换状态为不可见
                    // hasImage and imageUri are cleared together, just as CameraResultCallback
                    // sets them together when an image arrives.
                    fragment.hasImage = false
                    fragment.imageUri = null
                } else {//打开相册
                    // On Android 14 and up, either full image access or the user-selected-photos
                    // grant is enough to open the picker.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {//android 14+版本
                        if (ContextCompat.checkSelfPermission(fragment.requireContext(), READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(fragment.requireContext(), READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                            val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            fragment.pickMediaLauncher.launch(request)
                        } else {
                            fragment.showPermissionInfo(R.string.permission_explain_for_storage)
                            // Both permissions are requested so that the system can offer either
                            // full or limited photo access.
                            fragment.multiplePermissionsLauncher.launch(arrayOf(READ_MEDIA_IMAGES, READ_MEDIA_VISUAL_USER_SELECTED))
                        }
                    } else {//android 14-版本
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(fragment.requireContext(), READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                                // Full access on Android 13 (API level 33) or higher
                                val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                fragment.pickMediaLauncher.launch(request)
                            } else {
                                fragment.showPermissionInfo(R.string.permission_explain_for_storage)
                                fragment.multiplePermissionsLauncher.launch(arrayOf(READ_MEDIA_IMAGES))
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(fragment.requireContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // Full access up to Android 12 (API level 32)
                                val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                fragment.pickMediaLauncher.launch(request)
                            } else {
                                fragment.showPermissionInfo(R.string.permission_explain_for_storage)
                                // In every denied branch this call only explains and requests the
                                // permission; it does not open the picker itself.
                                fragment.multiplePermissionsLauncher.launch(arrayOf(READ_EXTERNAL_STORAGE))
                            }
                        }
                    }
                }
            }

            else -> {
                // The nullable cast lets a null message through, and it is passed to SimpleToast
                // unchanged.
                p1 as String?
                fragment.hideLoading()
                // The loading dialog is hidden first, then the message is shown as a toast.
                fragment.lifecycleScope.launch { SimpleToast(fragment.requireContext(), p1) }
            }
        }
    }

}
