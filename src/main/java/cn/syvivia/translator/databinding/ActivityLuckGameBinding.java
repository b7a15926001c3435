/*
 * Maps the five required views of the activity_luck_game layout to final fields. inflate builds
 * the tree from R$layout.activity_luck_game and passes its root to bind. bind looks up each child
 * by ID in order and either returns a binding holding all five or throws, naming the first ID it
 * could not find.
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

import cn.syvivia.translator.view.LuckSpanView;

import com.github.garvito.view.ShapeableTextView;

public final class ActivityLuckGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LuckSpanView lcv;

  @NonNull
  public final AppCompatTextView tvLuckRemain;

  @NonNull
  public final ShapeableTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityLuckGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LuckSpanView lcv,
      @NonNull AppCompatTextView tvLuckRemain, @NonNull ShapeableTextView tvStart,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lcv = lcv;
    this.tvLuckRemain = tvLuckRemain;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only lends layout params. Attaching is done
    // below, which keeps the returned View as the layout's own root.
    View root = inflater.inflate(R$layout.activity_luck_game, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckGameBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure message can name it. For example, if tv_start is
    // absent, iv_back, lcv and tv_luck_remain are found first, and id ends as R$id.tv_start.
    int id;
    missingId: {
      id = R$id.iv_back;
      // Returns null when no view under rootView has this ID. A view of another class with this ID
      // throws ClassCastException at this assignment.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R$id.lcv;
      LuckSpanView lcv = ViewBindings.findChildViewById(rootView, id);
      if (lcv == null) {
        break missingId;
      }

      id = R$id.tv_luck_remain;
      AppCompatTextView tvLuckRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckRemain == null) {
        break missingId;
      }

      id = R$id.tv_start;
      ShapeableTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R$id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all five views found. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityLuckGameBinding((ConstraintLayout) rootView, ivBack, lcv, tvLuckRemain,
          tvStart, tvTitle);
    }
    // Converts the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
