/*
 * Gives typed access to the views of the activity_side_conversation layout, whose root is a
 * FrameLayout. inflate builds the tree and passes its root to bind; bind can also be called on a
 * tree that already exists. bind resolves the ten child views in a fixed order and builds the
 * object only when all of them are found. The public fields are therefore non-null and final. A
 * missing view ends with an exception that names it.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.view.CirclePgBar;

import com.github.garvito.view.ShapeableFrameLayout;

public final class ActivitySideConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ShapeableFrameLayout flCn;

  @NonNull
  public final ShapeableFrameLayout flProgress;

  @NonNull
  public final ShapeableFrameLayout flUg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final CirclePgBar pgc;

  @NonNull
  public final RecyclerView rvConversationCn;

  @NonNull
  public final RecyclerView rvConversationUg;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View v1;

  /**
   * Private; bind is the only caller and has already confirmed every view exists.
   */
  private ActivitySideConversationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ShapeableFrameLayout flCn,
      @NonNull ShapeableFrameLayout flProgress, @NonNull ShapeableFrameLayout flUg,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSwitch,
      @NonNull CirclePgBar pgc, @NonNull RecyclerView rvConversationCn,
      @NonNull RecyclerView rvConversationUg, @NonNull View v1) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.flCn = flCn;
    this.flProgress = flProgress;
    this.flUg = flUg;
    this.ivBack = ivBack;
    this.ivSwitch = ivSwitch;
    this.pgc = pgc;
    this.rvConversationCn = rvConversationCn;
    this.rvConversationUg = rvConversationUg;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySideConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are taken from a container and nothing is attached; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySideConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here even when a parent is given; the parent only shapes its
    // layout params, and the addView below, which needs a non-null parent, does the attaching.
    View root = inflater.inflate(R$layout.activity_side_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySideConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from cl_main through v_1; if fl_ug and pgc are both missing, the break at fl_ug
    // stops the search, so only fl_ug is named.
    missingId: {
      id = R$id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R$id.fl_cn;
      ShapeableFrameLayout flCn = ViewBindings.findChildViewById(rootView, id);
      if (flCn == null) {
        break missingId;
      }

      id = R$id.fl_progress;
      ShapeableFrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R$id.fl_ug;
      ShapeableFrameLayout flUg = ViewBindings.findChildViewById(rootView, id);
      if (flUg == null) {
        break missingId;
      }

      id = R$id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R$id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R$id.pgc;
      CirclePgBar pgc = ViewBindings.findChildViewById(rootView, id);
      if (pgc == null) {
        break missingId;
      }

      id = R$id.rv_conversation_cn;
      RecyclerView rvConversationCn = ViewBindings.findChildViewById(rootView, id);
      if (rvConversationCn == null) {
        break missingId;
      }

      id = R$id.rv_conversation_ug;
      RecyclerView rvConversationUg = ViewBindings.findChildViewById(rootView, id);
      if (rvConversationUg == null) {
        break missingId;
      }

      id = R$id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout; a different root type fails here
      // with ClassCastException after every child lookup has succeeded.
      return new ActivitySideConversationBinding((FrameLayout) rootView, clMain, flCn, flProgress,
          flUg, ivBack, ivSwitch, pgc, rvConversationCn, rvConversationUg, v1);
    }
    // Only a break reaches this point, and id then holds the first absent view's id, which
    // getResourceName converts to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
