package app.camera2

import android.hardware.camera2.CameraCharacteristics
import app.camera4.CameraFacing

/**
 * Opening is deferred until invoked; device state callbacks arrive on the owner's handler.
 */
class OpenCameraAction(
    val owner: CameraController,
    val cameraId : String,
    val cameraCharacteristics: CameraCharacteristics,
    val facing: CameraFacing) : () -> Unit {

    override fun invoke () {
        val callback = DeviceStateCallback(cameraCharacteristics,facing,owner)
        owner.cameraManager.openCamera(cameraId,callback,owner.handler)
    }
}
