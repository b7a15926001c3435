// Stand-in for com.camerakit.preview.CameraSurfaceView (CameraKit, which no registry here
// serves): the GL view CameraKit draws its preview on; the app only asks it to redraw.
package com.camerakit.preview;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class CameraSurfaceView extends GLSurfaceView {
  public CameraSurfaceView(Context context) {
    super(context);
  }
}
