/*
 * Asks the camera surface view to render again each time its surface texture reports a new frame.
 */
package app.preview

import android.graphics.SurfaceTexture
import com.camerakit.preview.CameraSurfaceView

/**
 * Texture available listener
 *
 */
class FrameAvailableListener(
  private val surfaceView: CameraSurfaceView
) : SurfaceTexture.OnFrameAvailableListener {

  override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
    surfaceView.requestRender()
  }
}
