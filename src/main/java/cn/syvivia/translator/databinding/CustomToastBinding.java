/*
 * Wraps the custom_toast layout, whose root is itself a ShapeableTextView with no bound children.
 * bind only checks and casts the root, and getRoot returns it with that type.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.syvivia.translator.R;

import com.github.garvito.view.ShapeableTextView;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final ShapeableTextView rootView;

  private CustomToastBinding(@NonNull ShapeableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException labelled rootView when null is passed despite the annotation,
    // rather than storing null as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the custom_toast root is not a ShapeableTextView.
    return new CustomToastBinding((ShapeableTextView) rootView);
  }
}
