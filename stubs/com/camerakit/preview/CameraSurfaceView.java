// Stand-in for com.camerakit.preview.CameraSurfaceView (CameraKit, which no registry here
// serves): the GL view CameraKit draws its preview on; the app only asks it to redraw.
package com.camerakit.preview;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class CameraSurfaceView extends GLSurfaceView {
  public CameraSurfaceView(Context context) {
    super(context);
  }

  /** Told when the preview's texture is ready. */
  public CameraSurfaceTextureListener cameraSurfaceTextureListener;
  /** The texture the preview is drawn into. */
  public CameraSurfaceTexture cameraSurfaceTexture;

  public interface CameraSurfaceTextureListener {
    void onSurfaceReady(CameraSurfaceTexture texture);
  }
}
