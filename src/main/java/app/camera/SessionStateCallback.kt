/*
 * Adapts capture session states to one callback: the session once configured, null when
 * configuring fails or the session closes.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession

class SessionStateCallback(private val callback: (CameraCaptureSession?) -> Unit)
  : CameraCaptureSession.StateCallback() {

  override fun onClosed(session: CameraCaptureSession) {
    callback(null)

    super.onClosed(session)
  }

  override fun onConfigureFailed(captureSession: CameraCaptureSession) {
    callback(null)
  }

  override fun onConfigured(captureSession: CameraCaptureSession) {
    callback(captureSession)
  }
}
