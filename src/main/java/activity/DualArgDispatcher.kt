/*
 * A two-argument callback whose type picks the action. Type 0 treats the target as LoginActivity
 * and passes an access token and OpenID to its view model's QQ user-info query. Any other type
 * treats it as CameraSurfaceView: it builds a CameraSurfaceTexture of the given width and height,
 * redraws on each frame, notifies the listener, then stores the texture.
 */
package activity

import android.view.KeyEvent
import cn.syvivia.translator.activity.LoginActivity
import com.camerakit.preview.CameraSurfaceTexture
import com.camerakit.preview.CameraSurfaceView

class DualArgDispatcher(val target: KeyEvent.Callback, val type: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val loginActivity = target as LoginActivity
                val accessToken = p1 as String
                val openID = p2 as String
                loginActivity.viewModel.queryQQUserInfo(accessToken, openID)
            }
            else -> {
                val surfaceView = target as CameraSurfaceView
                val width = p1 as Int
                val height = p2 as Int
                val surfaceTexture = CameraSurfaceTexture(width, height)
                surfaceTexture.setOnFrameAvailableListener(FrameRedrawListener.of(surfaceView))
                surfaceView.cameraSurfaceTextureListener?.onSurfaceReady(surfaceTexture)
                surfaceView.cameraSurfaceTexture = surfaceTexture
            }
        }
        return Unit
    }
}
