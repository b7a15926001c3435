/*
 * Waits for one camera id to become available, then stops listening and runs the given action.
 */
package app.camera

import android.hardware.camera2.CameraManager

class CameraAvailabilityWaiter(
  private val cameraId: String,
  private val cameraManager: CameraManager,
  private val onAvailable: () -> Unit
) : CameraManager.AvailabilityCallback() {

  override fun onCameraAvailable(givenCameraId: String) {
    if (givenCameraId == cameraId) {
      // Unregistering before the action keeps later availability events from running it again.
      cameraManager.unregisterAvailabilityCallback(this)
      onAvailable()
    }
  }

  override fun onCameraUnavailable(givenCameraId: String) {
    if (givenCameraId == cameraId) {

    }
  }

}
