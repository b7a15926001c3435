/*
 * Gives typed access to the views of the item_conversation_left layout: a FrameLayout root holding
 * a play icon, a shaped container and two text views. Both inflate overloads build the layout and
 * pass its root to bind, which looks up each required child by ID and stores the results in final
 * fields. bind can also wrap a view that was inflated elsewhere. If any child is absent, no
 * binding is created and a NullPointerException names the missing ID.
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


import com.github.garvito.view.ShapeableLinearLayout;

public final class ItemConversationLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ShapeableLinearLayout slRoot;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  private ItemConversationLeftBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull ShapeableLinearLayout slRoot,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.slRoot = slRoot;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters suit it. Attaching
    // is left to addView below, so bind always receives the layout root, not the parent.
    View root = inflater.inflate(R$layout.item_conversation_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationLeftBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block on the first null leaves it
    // naming that view. The checks run in the order iv_play, sl_root, tv_1, tv_2, so a layout
    // lacking both tv_1 and tv_2 reports tv_1.
    missingId: {
      id = R$id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R$id.sl_root;
      ShapeableLinearLayout slRoot = ViewBindings.findChildViewById(rootView, id);
      if (slRoot == null) {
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

      return new ItemConversationLeftBinding((FrameLayout) rootView, ivPlay, slRoot, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
