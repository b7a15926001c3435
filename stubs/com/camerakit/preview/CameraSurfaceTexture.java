// Stand-in for com.camerakit.preview.CameraSurfaceTexture (CameraKit, which no registry here
// serves): the texture the preview is drawn into, sized to the view.
package com.camerakit.preview;

import android.graphics.SurfaceTexture;

public class CameraSurfaceTexture extends SurfaceTexture {
  public CameraSurfaceTexture(int width, int height) {
    super(0);
    setDefaultBufferSize(width, height);
  }
}
