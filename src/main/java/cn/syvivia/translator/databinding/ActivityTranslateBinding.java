/*
 * Gives typed access to the nine child views of the activity_translate layout, under a
 * ConstraintLayout root. Instances come from inflate, which builds the view tree and passes its
 * root to bind, or from bind called directly on an existing tree. bind finds each view by id in a
 * fixed order and calls the private constructor only after all nine are found. Each public field
 * therefore holds a non-null view for the lifetime of the object. A missing view aborts with an
 * exception naming the first one absent.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.github.garvito.view.ShapeableTextView;

public final class ActivityTranslateBinding implements ViewBinding {
  /**
   * Root of the layout; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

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
  public final ShapeableTextView tvOrigin;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTranslate;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCollect,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivEnlarge,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivTopPlay,
      @NonNull ShapeableTextView tvOrigin, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTranslate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivCopy = ivCopy;
    this.ivEnlarge = ivEnlarge;
    this.ivPlay = ivPlay;
    this.ivTopPlay = ivTopPlay;
    this.tvOrigin = tvOrigin;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment; the caller decides where the returned root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attaching happens in the
    // next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R$layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order matters for the message: with iv_copy and tv_translate both absent, the search
    // stops at iv_copy and reports it alone.
    missingId: {
      id = R$id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R$id.tv_origin;
      ShapeableTextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R$id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R$id.tv_translate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTranslateBinding((ConstraintLayout) rootView, ivBack, ivCollect, ivCopy,
          ivEnlarge, ivPlay, ivTopPlay, tvOrigin, tvTitle, tvTranslate);
    }
    // Only a break leads here; id still holds the first missing view's id, and getResourceName
    // turns it into a name for the exception message, such as tv_origin when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
