/*
 * Gives typed access to the item_translation layout: a ShapeableLinearLayout root with icons for
 * AI, collecting, copying, enlarging and two play actions, three text views and a plain View. Both
 * inflate overloads inflate the layout and pass its root to bind. bind takes clMain from the root
 * and looks up the other ten views by ID in a fixed order. If any of them is missing, bind builds
 * nothing and throws a NullPointerException naming the first missing ID.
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

public final class ItemTranslationBinding implements ViewBinding {
  @NonNull
  private final ShapeableLinearLayout rootView;

  /**
   * Holds the same object as rootView, so code using clMain and code using getRoot act on one
   * view.
   */
  @NonNull
  public final ShapeableLinearLayout clMain;

  @NonNull
  public final AppCompatImageView ivAi;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivEnlarge;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivTopPlay;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without a cast.
   */
  @NonNull
  public final View v1;

  private ItemTranslationBinding(@NonNull ShapeableLinearLayout rootView,
      @NonNull ShapeableLinearLayout clMain, @NonNull AppCompatImageView ivAi,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivEnlarge, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivTopPlay, @NonNull AppCompatTextView tvContent1,
      @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvTime, @NonNull View v1) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivAi = ivAi;
    this.ivCollect = ivCollect;
    this.ivCopy = ivCopy;
    this.ivEnlarge = ivEnlarge;
    this.ivPlay = ivPlay;
    this.ivTopPlay = ivTopPlay;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTime = tvTime;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ShapeableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent so its layout parameters suit that container. It is added
    // only through the addView branch below, which keeps bind working on the layout root.
    View root = inflater.inflate(R$layout.item_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the view that
    // failed. The order from iv_ai through v_1 decides which ID is reported when several are
    // missing.
    missingId: {
      // The root view itself serves as clMain
      ShapeableLinearLayout clMain = (ShapeableLinearLayout) rootView;

      id = R$id.iv_ai;
      AppCompatImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R$id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R$id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R$id.iv_enlarge;
      AppCompatImageView ivEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (ivEnlarge == null) {
        break missingId;
      }

      id = R$id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R$id.iv_top_play;
      AppCompatImageView ivTopPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPlay == null) {
        break missingId;
      }

      id = R$id.tv_content_1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R$id.tv_content_2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R$id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R$id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // rootView and clMain come from the same cast, so both fields refer to the root. This line
      // runs only after all ten lookups have succeeded.
      return new ItemTranslationBinding((ShapeableLinearLayout) rootView, clMain, ivAi, ivCollect,
          ivCopy, ivEnlarge, ivPlay, ivTopPlay, tvContent1, tvContent2, tvTime, v1);
    }
    // Reached only through a break above; getResourceName converts the stored ID into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
