/*
 * Keeps typed references to the two child views of the activity_wechat_login layout, ivWechatLogo
 * and tvLoginStatus, under a ConstraintLayout root. inflate creates the tree and passes its root
 * to bind. bind looks up both ids in order and throws a NullPointerException with the resource
 * name of the first one it does not find, so a returned instance never holds a null view.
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

import cn.syvivia.translator.R;

public final class ActivityWechatLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWechatLogo;

  @NonNull
  public final AppCompatTextView tvLoginStatus;

  private ActivityWechatLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWechatLogo, @NonNull AppCompatTextView tvLoginStatus) {
    this.rootView = rootView;
    this.ivWechatLogo = ivWechatLogo;
    this.tvLoginStatus = tvLoginStatus;
  }

  /**
   * Returns the same view that was given to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view. A given parent still
    // provides layout params, and the manual addView below needs that parent non-null.
    View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatLoginBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_wechat_logo;
      AppCompatImageView ivWechatLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogo == null) {
        break missingId;
      }

      // Checked only after iv_wechat_logo was found; if both are missing, the exception names
      // iv_wechat_logo.
      id = R.id.tv_login_status;
      AppCompatTextView tvLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; fails with ClassCastException if the root is not
      // a ConstraintLayout.
      return new ActivityWechatLoginBinding((ConstraintLayout) rootView, ivWechatLogo, tvLoginStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
