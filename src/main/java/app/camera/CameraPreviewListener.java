/*
 * Adapts CameraKit's preview photo callback to a fragment: each captured byte array goes unchanged
 * to the fragment, which is held as a CameraKitView image callback.
 */
package app.camera;

import cn.syvivia.translator.fragment.CameraFragment;

import com.camerakit.CameraKitView;
import com.camerakit.CameraPreview;

public final class CameraPreviewListener implements CameraPreview.PhotoCallback {
  public final com.camerakit.CameraKitView cameraKitView;

  /**
   * Typed as the image callback, so the CameraFragment given to the constructor must implement it.
   */
  public final CameraKitView.ImageCallback listener;

  public CameraPreviewListener(
      com.camerakit.CameraKitView cameraKitView,
      CameraFragment listener) {
    this.cameraKitView = cameraKitView;
    this.listener = listener;
  }

  /** Hands a frame's bytes to the fragment's image callback. */
  @Override
  public final void onCapture(byte[] bytes) {
    listener.onImage(bytes);
  }
}
