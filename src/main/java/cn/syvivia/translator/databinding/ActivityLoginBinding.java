/*
 * Maps the views of the activity_login layout to typed, final fields so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree from
 * R$layout.activity_login and hand its root to bind. bind finds each required child by ID in a
 * fixed order and builds the binding only when every one is present; otherwise it throws, naming
 * the first missing ID. The private constructor assigns the fields once and they never change, so
 * a binding stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.view.CheckableImageView;
import cn.syvivia.translator.view.spinner.SpinnerTextView;

import com.github.garvito.view.ShapeableConstraintLayout;
import com.github.garvito.view.ShapeableTextView;
import com.github.garvito.view.ShapeableView;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * end in bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Holds the same view bind received, cast to ShapeableConstraintLayout, so getRoot returns
   * exactly the object that was inflated or passed in.
   */
  @NonNull
  private final ShapeableConstraintLayout rootView;

  @NonNull
  public final ShapeableTextView btnLogin;

  @NonNull
  public final CheckableImageView civShowCode;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final CheckableImageView idCheckBox;

  /**
   * These image views are looked up like every other field, so bind fails if any of them is absent
   * from the layout.
   */
  @NonNull
  public final AppCompatImageView ivAlipayLogin;

  @NonNull
  public final AppCompatImageView ivQqLogin;

  @NonNull
  public final AppCompatImageView ivTiktokLogin;

  @NonNull
  public final AppCompatImageView ivWechatLogin;

  @NonNull
  public final SpinnerTextView spinner;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvMobileNumberHint;

  @NonNull
  public final AppCompatTextView tvOtherLoginMethod;

  @NonNull
  public final AppCompatTextView tvPassCode;

  @NonNull
  public final AppCompatTextView tvPassHint;

  @NonNull
  public final AppCompatTextView tvWelcome;

  @NonNull
  public final ShapeableView v1;

  @NonNull
  public final ShapeableView v2;

  @NonNull
  public final ShapeableView vTitle;

  /**
   * Stores each argument as given, with no checks of its own. bind passes only views it actually
   * found, which is what backs the NonNull annotations on the fields.
   */
  private ActivityLoginBinding(@NonNull ShapeableConstraintLayout rootView,
      @NonNull ShapeableTextView btnLogin, @NonNull CheckableImageView civShowCode,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etMobileNumber,
      @NonNull CheckableImageView idCheckBox, @NonNull AppCompatImageView ivAlipayLogin,
      @NonNull AppCompatImageView ivQqLogin, @NonNull AppCompatImageView ivTiktokLogin,
      @NonNull AppCompatImageView ivWechatLogin, @NonNull SpinnerTextView spinner,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvMobileNumberHint,
      @NonNull AppCompatTextView tvOtherLoginMethod, @NonNull AppCompatTextView tvPassCode,
      @NonNull AppCompatTextView tvPassHint, @NonNull AppCompatTextView tvWelcome,
      @NonNull ShapeableView v1, @NonNull ShapeableView v2, @NonNull ShapeableView vTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.civShowCode = civShowCode;
    this.etCode = etCode;
    this.etMobileNumber = etMobileNumber;
    this.idCheckBox = idCheckBox;
    this.ivAlipayLogin = ivAlipayLogin;
    this.ivQqLogin = ivQqLogin;
    this.ivTiktokLogin = ivTiktokLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.spinner = spinner;
    this.tvAgree = tvAgree;
    this.tvMobileNumberHint = tvMobileNumberHint;
    this.tvOtherLoginMethod = tvOtherLoginMethod;
    this.tvPassCode = tvPassCode;
    this.tvPassHint = tvPassHint;
    this.tvWelcome = tvWelcome;
    this.v1 = v1;
    this.v2 = v2;
    this.vTitle = vTitle;
  }

  /**
   * Returns the root held since construction, typed as ShapeableConstraintLayout rather than View,
   * which the covariant override of ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public ShapeableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the layout's root element have no parent to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent, if given,
    // only supplies layout params. Attaching happens in the next step, so the returned View is
    // always the layout's own root and never the parent, which the inflater would return with
    // attachToRoot set to true.
    View root = inflater.inflate(R$layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, bind fails with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the message below reports that view.
    int id;
    // Labelled block: any failed lookup breaks out past the return, so reaching the code after the
    // block means a required view is missing.
    missingId: {
      id = R$id.btn_login;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. The result is assigned to the declared type, so a view of another class with this ID
      // throws ClassCastException here.
      ShapeableTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R$id.civ_show_code;
      CheckableImageView civShowCode = ViewBindings.findChildViewById(rootView, id);
      if (civShowCode == null) {
        break missingId;
      }

      // Lookups run in the order written, and only the first absent view is reported. For example,
      // if et_code is missing, btn_login and civ_show_code are found first. The break then leaves
      // id equal to R$id.et_code, and the later views are never looked up.
      id = R$id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R$id.et_mobile_number;
      AppCompatEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R$id.id_check_box;
      CheckableImageView idCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (idCheckBox == null) {
        break missingId;
      }

      id = R$id.iv_alipay_login;
      AppCompatImageView ivAlipayLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayLogin == null) {
        break missingId;
      }

      id = R$id.iv_qq_login;
      AppCompatImageView ivQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R$id.iv_tiktok_login;
      AppCompatImageView ivTiktokLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktokLogin == null) {
        break missingId;
      }

      id = R$id.iv_wechat_login;
      AppCompatImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R$id.spinner;
      SpinnerTextView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R$id.tv_agree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R$id.tv_mobile_number_hint;
      AppCompatTextView tvMobileNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberHint == null) {
        break missingId;
      }

      id = R$id.tv_other_login_method;
      AppCompatTextView tvOtherLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoginMethod == null) {
        break missingId;
      }

      id = R$id.tv_pass_code;
      AppCompatTextView tvPassCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCode == null) {
        break missingId;
      }

      id = R$id.tv_pass_hint;
      AppCompatTextView tvPassHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPassHint == null) {
        break missingId;
      }

      id = R$id.tv_welcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R$id.v_1;
      ShapeableView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R$id.v_2;
      ShapeableView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R$id.v_title;
      ShapeableView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the root itself to be
      // a ShapeableConstraintLayout; otherwise it throws ClassCastException.
      return new ActivityLoginBinding((ShapeableConstraintLayout) rootView, btnLogin, civShowCode,
          etCode, etMobileNumber, idCheckBox, ivAlipayLogin, ivQqLogin, ivTiktokLogin,
          ivWechatLogin, spinner, tvAgree, tvMobileNumberHint, tvOtherLoginMethod, tvPassCode,
          tvPassHint, tvWelcome, v1, v2, vTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the layout's ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers receive either a fully populated binding or none at all, never
    // one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
