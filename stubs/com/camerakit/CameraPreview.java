// Stand-in for com.camerakit.CameraPreview (CameraKit, which no registry here serves): only its
// photo-callback type e_2, which app.camera.CameraPreviewListener implements.
package com.camerakit;

public class CameraPreview {
  /** A photo callback; the app implements it and calls nothing on it. */
  public interface e_2 {
  }
}
