/*
 * Binds the item_conversation_right layout, whose root is a ShapeableLinearLayout, to final fields
 * for its play icon and two text views. inflate builds the layout and hands the root to bind. bind
 * finds each child by ID and builds the holder only when all three are present; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.github.garvito.view.ShapeableLinearLayout;

public final class ItemConversationRightBinding implements ViewBinding {
  @NonNull
  private final ShapeableLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  private ItemConversationRightBinding(@NonNull ShapeableLinearLayout rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ShapeableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sizes the root for that parent without adding it;
    // the attachToParent branch then adds it explicitly.
    View root = inflater.inflate(R$layout.item_conversation_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationRightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_play, tv_1, tv_2, and id keeps the last one tried, which the code after this
    // block turns into a resource name.
    missingId: {
      id = R$id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R$id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R$id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // There is no separate container field here because the root itself is the shaped layout.
      // The cast throws ClassCastException if the view passed to bind is another type.
      return new ItemConversationRightBinding((ShapeableLinearLayout) rootView, ivPlay, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
