package activity

import android.graphics.SurfaceTexture
import com.camerakit.preview.CameraSurfaceView

/** DualArgDispatcher's frame listener: each new preview frame redraws the view. */
object FrameRedrawListener {
    fun of(view: CameraSurfaceView) = SurfaceTexture.OnFrameAvailableListener { view.requestRender() }
}
