/*
 * Wraps the activity_splash layout, whose only bound view is its ShapeableView root. inflate
 * builds the view and passes it to bind, which casts it and stores it.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


import com.github.garvito.view.ShapeableView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ShapeableView rootView;

  private ActivitySplashBinding(@NonNull ShapeableView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A null root is rejected here, because this layout has no child lookups that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a ShapeableView.
    return new ActivitySplashBinding((ShapeableView) rootView);
  }
}
