/*
 * Keeps typed references to the content text and the agree and disagree text views of the
 * dialog_agree layout, under a FrameLayout root. inflate creates the tree and passes its root to
 * bind. bind finds tv_agree, tv_content and tv_disagree in that order and throws a
 * NullPointerException with the resource name of the first one missing. An instance is built only
 * when all three are found.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.R;

import com.github.garvito.view.ShapeableTextView;

public final class DialogAgreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final ShapeableTextView tvDisagree;

  private DialogAgreeBinding(@NonNull FrameLayout rootView, @NonNull ShapeableTextView tvAgree,
      @NonNull AppCompatTextView tvContent, @NonNull ShapeableTextView tvDisagree) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so root stays the dialog layout itself. A non-null parent still shapes its
    // layout params, and attachToParent true needs that parent for addView.
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With tv_agree found and tv_content missing, the break leaves id at R.id.tv_content, and
   * tv_disagree is never looked up.
   */
  @NonNull
  public static DialogAgreeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_agree;
      ShapeableTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      ShapeableTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching getRoot's type, so the layout's top view must be
      // a FrameLayout or a subclass.
      return new DialogAgreeBinding((FrameLayout) rootView, tvAgree, tvContent, tvDisagree);
    }
    // getResourceName converts the id left by the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
