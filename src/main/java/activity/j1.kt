package activity

import android.graphics.SurfaceTexture
import com.camerakit.preview.CameraSurfaceView

/** DualArgDispatcher's frame listener: each new preview frame redraws the view. */
object j1 {
    fun b(view: CameraSurfaceView) = SurfaceTexture.OnFrameAvailableListener { view.requestRender() }
}
