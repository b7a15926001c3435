// Stand-in for com.camerakit.CameraPreview (CameraKit, which no registry here serves): only its
// photo-callback type PhotoCallback, which app.camera.CameraPreviewListener implements.
// The frame callback hands the bytes on to the view's image listener.
package com.camerakit;

public class CameraPreview {
  /** A photo callback: receives a frame's bytes. */
  public interface PhotoCallback {
    void onCapture(byte[] bytes);
  }
}
