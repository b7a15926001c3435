/*
 * Handles account-center clicks by kind: kind 0 closes the screen, kind 1 starts picking a new
 * avatar image, and any other kind shows its argument as a toast. Picking goes straight to the
 * activity's image-only media picker when read access is held. Otherwise it shows the activity's
 * explanation popup and asks for the permissions that fit the running API level through the
 * activity's permission launcher.
 */
package activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import cn.syvivia.translator.activity.AccountCenterActivity
import cn.syvivia.translator.base.SimpleToast

internal class AccountCenterClickHandler(
    val activity: AccountCenterActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // From API 34, access to only the images the user selected is enough. Either
                // permission being granted opens the picker, and both are requested together when
                // neither is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val checkCommon = ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.READ_MEDIA_IMAGES
                    )
                    val checkGallery = ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    )
                    // The check runs on every click, so once a permission has been granted, later
                    // clicks open the picker directly.
                    if (checkCommon == PackageManager.PERMISSION_GRANTED || checkGallery == PackageManager.PERMISSION_GRANTED) {
                        activity.pickMediaLauncher
                            .launch(
                                PickVisualMediaRequest(
                                    ActivityResultContracts.PickVisualMedia.ImageOnly
                                )
                            )
                    } else {
                        // explain the request at the top of the screen while the system dialog is shown
                        activity.permissionPopup.value
                            .showAtLocation(
                                activity.binding.root,
                                Gravity.TOP, 0,
                                activity.resources.displayMetrics.density.times(50).plus(0.5).toInt()
                            )
                        activity.permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            )
                        )
                    }
                } else {
                    // Below API 34, API 33 checks the media-images permission and older versions
                    // check the external-storage one. The same split decides which single
                    // permission is requested below.
                    val hasReadPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ContextCompat.checkSelfPermission(
                            activity, Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED

                    } else {
                        ContextCompat.checkSelfPermission(
                            activity, Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                    if (hasReadPermission) {
                        // The picker is limited to images, so videos are not offered.
                        activity.pickMediaLauncher.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    } else {
                        // The y offset converts 50 dp to pixels and rounds by adding 0.5 before
                        // truncating: at density 2.75, 137.5 + 0.5 gives 138 px.
                        activity.permissionPopup.value
                            .showAtLocation(
                                activity.binding.root,
                                Gravity.TOP, 0,
                                activity.resources.displayMetrics.density.times(50).plus(0.5).toInt()
                            )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.permissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                        } else {
                            activity.permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                        }
                    }
                }
            }

            else -> {
                // The argument must be a String; any other value makes the cast throw.
                SimpleToast(activity, arg as String)
            }
        }
    }
}
