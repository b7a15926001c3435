/*
 * Wraps the permission-info layout, whose ShapeableFrameLayout root contains an AppCompatTextView
 * with id tv_content. Either inflate overload builds the views and hands the root to bind; bind
 * finds the text view, throws if it is missing, and returns a binding holding the root and
 * tvContent, which callers use to show the text.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.R;

import com.github.garvito.view.ShapeableFrameLayout;

public final class LayoutPermissionInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeableFrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public static LayoutPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attach set to true the view is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_permission_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ShapeableFrameLayout getRoot() {
    return rootView;
  }

  private LayoutPermissionInfoBinding(@NonNull ShapeableFrameLayout rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutPermissionInfoBinding bind(@NonNull View rootView) {
    int id = R.id.tv_content;
    // Searches the root's descendants for tv_content; a null result means the inflated layout has
    // no such view.
    AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      // getResourceName turns the numeric id into its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a ShapeableFrameLayout.
    return new LayoutPermissionInfoBinding((ShapeableFrameLayout) rootView, tvContent);
  }
}
