/*
 * Starts a capture session that writes to both a given surface and an image reader's surface.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.media.ImageReader
import android.os.Build
import android.os.Handler
import android.view.Surface
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun CameraDevice.createCaptureSession(captureSurface: Surface,
                                      imageReader: ImageReader,
                                      handler: Handler,
                                      callback: (CameraCaptureSession?) -> Unit) {
  // The callback runs on the given handler's thread, and null means configuring failed or the
  // session closed.
  this.createCaptureSession(
    listOf(captureSurface, imageReader.surface),
    SessionStateCallback(callback),
    handler
  )
}
