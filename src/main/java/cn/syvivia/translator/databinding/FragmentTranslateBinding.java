/*
 * Gives typed access to the eleven child views of the fragment_translate layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the layout and delegate to bind, and bind can
 * also be called directly on an existing root. bind looks up every id in declaration order and
 * builds the binding only after all eleven are found. A missing id makes bind throw with that id's
 * resource name rather than return a partial binding.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.R;
import cn.syvivia.translator.view.CheckableImageView;
import cn.syvivia.translator.view.CirclePgBar;

import com.github.garvito.view.ShapeableConstraintLayout;
import com.github.garvito.view.ShapeableFrameLayout;
import com.github.garvito.view.ShapeableTextView;

public final class FragmentTranslateBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageView civChangeLanguage;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ShapeableFrameLayout flProgress;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final ShapeableConstraintLayout llFunction;

  @NonNull
  public final CirclePgBar pgc;

  @NonNull
  public final RecyclerView rvConv;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvPressSpeak;

  @NonNull
  public final ShapeableTextView vPermission;

  /**
   * Typed as plain View, so the layout may place any view class under v_resizer; only the id has
   * to exist.
   */
  @NonNull
  public final View vResizer;

  /**
   * Reachable only from bind, so every argument has already passed a null check; it stores
   * references and nothing else.
   */
  private FragmentTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageView civChangeLanguage, @NonNull AppCompatEditText etContent,
      @NonNull ShapeableFrameLayout flProgress, @NonNull AppCompatImageView ivSwitch,
      @NonNull ShapeableConstraintLayout llFunction, @NonNull CirclePgBar pgc,
      @NonNull RecyclerView rvConv, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvPressSpeak, @NonNull ShapeableTextView vPermission,
      @NonNull View vResizer) {
    this.rootView = rootView;
    this.civChangeLanguage = civChangeLanguage;
    this.etContent = etContent;
    this.flProgress = flProgress;
    this.ivSwitch = ivSwitch;
    this.llFunction = llFunction;
    this.pgc = pgc;
    this.rvConv = rvConv;
    this.tvCount = tvCount;
    this.tvPressSpeak = tvPressSpeak;
    this.vPermission = vPermission;
    this.vResizer = vResizer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no container-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attachToRoot stays false so inflate
    // returns the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    if (attachToParent) {
      // Attaches after inflation when requested; in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, the break leaves id set to the failing id; the block's final return
    // means only a missing view reaches the code after it.
    missingId: {
      id = R.id.civ_change_language;
      CheckableImageView civChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (civChangeLanguage == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      ShapeableFrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_function;
      ShapeableConstraintLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.pgc;
      CirclePgBar pgc = ViewBindings.findChildViewById(rootView, id);
      if (pgc == null) {
        break missingId;
      }

      id = R.id.rv_conv;
      RecyclerView rvConv = ViewBindings.findChildViewById(rootView, id);
      if (rvConv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_press_speak;
      AppCompatTextView tvPressSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvPressSpeak == null) {
        break missingId;
      }

      id = R.id.v_permission;
      ShapeableTextView vPermission = ViewBindings.findChildViewById(rootView, id);
      if (vPermission == null) {
        break missingId;
      }

      id = R.id.v_resizer;
      // With View as the target type, this lookup cannot fail on class, only on absence.
      View vResizer = ViewBindings.findChildViewById(rootView, id);
      if (vResizer == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class throws ClassCastException here
      // even though every child was found.
      return new FragmentTranslateBinding((ConstraintLayout) rootView, civChangeLanguage,
          etContent, flProgress, ivSwitch, llFunction, pgc, rvConv, tvCount, tvPressSpeak,
          vPermission, vResizer);
    }
    // For example, if only v_permission is absent, id equals R.id.v_permission and the message
    // ends with its package:id/v_permission style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
