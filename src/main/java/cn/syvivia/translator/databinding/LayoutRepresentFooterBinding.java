/*
 * Wraps the represent-footer layout, whose root is a ShapeableLinearLayout. inflate builds the
 * view tree and bind wraps the root; no child lookup is done, because llParent is the root view
 * itself rather than a descendant.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.syvivia.translator.R;

import com.github.garvito.view.ShapeableLinearLayout;

public final class LayoutRepresentFooterBinding implements ViewBinding {
  @NonNull
  private final ShapeableLinearLayout rootView;

  @NonNull
  public final ShapeableLinearLayout llParent;

  @NonNull
  public static LayoutRepresentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepresentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself; it is added to the parent below only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_represent_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ShapeableLinearLayout getRoot() {
    return rootView;
  }

  private LayoutRepresentFooterBinding(@NonNull ShapeableLinearLayout rootView,
      @NonNull ShapeableLinearLayout llParent) {
    this.rootView = rootView;
    this.llParent = llParent;
  }

  @NonNull
  public static LayoutRepresentFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llParent is the root cast again, so getRoot() and llParent return one and the same view
    // object, and changing one changes the other.
    ShapeableLinearLayout llParent = (ShapeableLinearLayout) rootView;
    // A root that is not a ShapeableLinearLayout makes this cast throw ClassCastException.
    return new LayoutRepresentFooterBinding((ShapeableLinearLayout) rootView, llParent);
  }
}
