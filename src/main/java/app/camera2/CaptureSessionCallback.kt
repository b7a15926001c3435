package app.camera2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.view.Surface

class CaptureSessionCallback(
    val owner: CameraController,
    val cameraDevice : CameraDevice,
    val previewSurface: Surface) : (Any?) -> Unit {

    /**
     * A null argument does nothing; a non-null value that is not a CameraCaptureSession throws
     * ClassCastException.
     */
    override fun invoke (obj:Any?) {
        (obj as CameraCaptureSession?)?.let{
            // Stored before the preview request is built, so owner keeps the session even if
            // building it throws.
            owner.captureSession = it
        }
        (obj as CameraCaptureSession?)?.let {
            val requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            requestBuilder.addTarget(previewSurface)
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
            it.setRepeatingRequest(requestBuilder.build(), owner.captureCallback, owner.handler)
            owner.requestBuilder = requestBuilder
        }
    }
}
