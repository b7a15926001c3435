/*
 * Wraps the permission-explanation layout: a ShapeableFrameLayout root holding a TextView with id
 * tv_content. The inflate overloads build the view tree and pass its root to bind, which looks up
 * the text view and fails fast if it is absent. A returned binding therefore holds both
 * references, and callers set the text through tvContent.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.R;

import com.github.garvito.view.ShapeableFrameLayout;

public final class LayoutPermissionExplainBinding implements ViewBinding {
  @NonNull
  private final ShapeableFrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public static LayoutPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params but returns the inflated root;
    // attaching happens below, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_permission_explain, parent, false);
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

  private LayoutPermissionExplainBinding(@NonNull ShapeableFrameLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutPermissionExplainBinding bind(@NonNull View rootView) {
    int id = R.id.tv_content;
    // The lookup searches the root's descendants for tv_content and yields null if none matches.
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      // The id's resource name goes into the message, so the exception names the view the layout
      // lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a ShapeableFrameLayout.
    return new LayoutPermissionExplainBinding((ShapeableFrameLayout) rootView, tvContent);
  }
}
