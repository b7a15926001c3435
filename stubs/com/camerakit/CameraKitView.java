// Stand-in for com.camerakit.CameraKitView (CameraKit, which no registry here serves): a plain
// camera view with no camera behind it. A capture hands back the bytes of the image file that the
// system property "camerakit.image" names (null when it is unset or the file can't be read).
// Only the members the app calls, in the form it calls them.
package com.camerakit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CameraKitView extends View {
  /** Receives a captured image. */
  public interface ImageCallback {
    void onImage(byte[] bytes);
  }

  public CameraKitView(Context context) {
    super(context);
  }

  public CameraKitView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CameraKitView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Start: there is no camera to open. */
  public void onStart() {
  }

  /** Stop: there is no camera to close. */
  public void onStop() {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  /** Reads the image file and hands its bytes to the callback on the main thread, as a camera would. */
  public void captureImage(ImageCallback callback) {
    String path = System.getProperty("camerakit.image");
    byte[] bytes = null;
    if (path != null) {
      try {
        bytes = Files.readAllBytes(Paths.get(path));
      } catch (IOException e) {
        bytes = null;
      }
    }
    byte[] image = bytes;
    new Handler(Looper.getMainLooper()).post(() -> callback.onImage(image));
  }
}
