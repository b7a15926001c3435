/*
 * Binds the three child views of the item_conversation_center layout, whose root is a FrameLayout,
 * into final fields. Both inflate overloads end in bind, and bind can also take an existing root.
 * bind looks up iv_play, sl_root and tv_2 in that order, builds the binding only when all three
 * exist, and otherwise throws with the missing id's resource name.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.R;

import com.github.garvito.view.ShapeableLinearLayout;

public final class ItemConversationCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * sl_root is a child found under the FrameLayout root, separate from the object that getRoot
   * returns.
   */
  @NonNull
  public final ShapeableLinearLayout slRoot;

  @NonNull
  public final AppCompatTextView tv2;

  /**
   * Private, so instances come only from bind after its null checks on all three views.
   */
  private ItemConversationCenterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull ShapeableLinearLayout slRoot,
      @NonNull AppCompatTextView tv2) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.slRoot = slRoot;
    this.tv2 = tv2;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so inflate returns the
    // FrameLayout root for bind to cast.
    View root = inflater.inflate(R.layout.item_conversation_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still holding the failing id; reaching the code after
    // the block always means a required view is missing.
    missingId: {
      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.sl_root;
      ShapeableLinearLayout slRoot = ViewBindings.findChildViewById(rootView, id);
      if (slRoot == null) {
        break missingId;
      }

      // The resource id is tv_2 while the field is tv2; the message on failure uses the resource
      // name tv_2.
      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout root is of another
      // class.
      return new ItemConversationCenterBinding((FrameLayout) rootView, ivPlay, slRoot, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
