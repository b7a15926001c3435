/*
 * Finds the id of the first listed camera whose lens faces the requested direction.
 */
package app.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
@Throws(CameraAccessException::class)
fun CameraManager.findCameraId(facing: CameraFacing): String? {
  val constant = when (facing) {
    CameraFacing.FRONT -> CameraCharacteristics.LENS_FACING_FRONT
    CameraFacing.BACK -> CameraCharacteristics.LENS_FACING_BACK
  }

  // The first match in cameraIdList order wins.
  cameraIdList.forEach {
    val characteristics = getCameraCharacteristics(it)
    if (characteristics.get(CameraCharacteristics.LENS_FACING) == constant) {
      return it
    }
  }

  // Null when no camera reports that facing, such as FRONT on a device with only a back lens.
  return null
}
