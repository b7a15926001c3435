/*
 * Binds the views of the fragment_mine layout to typed final fields so callers can reach each
 * widget without looking it up themselves. A caller can use either inflate overload, and both end
 * in bind. A caller can also pass an already inflated root straight to bind. bind resolves all
 * twenty-six child ids in the order the fields are declared, and it calls the private constructor
 * only once every one has been found. The first id that cannot be found stops the search and
 * raises an exception that names it. The root must be a NestedScrollView, because bind casts it to
 * that type.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.R;
import cn.syvivia.translator.view.FunctionView;

import com.github.garvito.view.ShapeableConstraintLayout;
import com.github.garvito.view.ShapeableTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, so the ViewBinding
   * contract returns it with its concrete type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and is set once by the constructor, which only bind calls after
   * its null checks, so a binding never holds a null view; the referenced views themselves remain
   * mutable.
   */
  @NonNull
  public final ShapeableConstraintLayout clVipInfo;

  @NonNull
  public final CardView cvCooperate;

  @NonNull
  public final CardView cvPersonal;

  @NonNull
  public final CardView cvSettings;

  /**
   * bind checks the eight FunctionView entries in this declaration order, so when several are
   * absent from the layout, the exception names the earliest one in this list.
   */
  @NonNull
  public final FunctionView fvAccountCenter;

  @NonNull
  public final FunctionView fvAccountSecurity;

  @NonNull
  public final FunctionView fvCooperate;

  @NonNull
  public final FunctionView fvFeedback;

  @NonNull
  public final FunctionView fvInterfaceLanguage;

  @NonNull
  public final FunctionView fvRepresentCenter;

  @NonNull
  public final FunctionView fvUserManual;

  @NonNull
  public final FunctionView fvVersion;

  @NonNull
  public final AppCompatImageView ivCreditTitle;

  @NonNull
  public final AppCompatImageView ivDiTitle;

  @NonNull
  public final AppCompatImageView ivPointQuestion;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final AppCompatTextView tvCoopTitle;

  @NonNull
  public final ShapeableTextView tvJoin;

  @NonNull
  public final AppCompatTextView tvJoinVip;

  @NonNull
  public final ShapeableTextView tvMyCheckIn;

  @NonNull
  public final ShapeableTextView tvMyCollect;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPersonalTitle;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvSettingsTitle;

  @NonNull
  public final AppCompatTextView tvUserId;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it stores references and does no lookups of its own.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableConstraintLayout clVipInfo, @NonNull CardView cvCooperate,
      @NonNull CardView cvPersonal, @NonNull CardView cvSettings,
      @NonNull FunctionView fvAccountCenter, @NonNull FunctionView fvAccountSecurity,
      @NonNull FunctionView fvCooperate, @NonNull FunctionView fvFeedback,
      @NonNull FunctionView fvInterfaceLanguage, @NonNull FunctionView fvRepresentCenter,
      @NonNull FunctionView fvUserManual, @NonNull FunctionView fvVersion,
      @NonNull AppCompatImageView ivCreditTitle, @NonNull AppCompatImageView ivDiTitle,
      @NonNull AppCompatImageView ivPointQuestion, @NonNull ShapeableImageView sivAvatar,
      @NonNull AppCompatTextView tvCoopTitle, @NonNull ShapeableTextView tvJoin,
      @NonNull AppCompatTextView tvJoinVip, @NonNull ShapeableTextView tvMyCheckIn,
      @NonNull ShapeableTextView tvMyCollect, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPersonalTitle, @NonNull AppCompatTextView tvPoint,
      @NonNull AppCompatTextView tvSettingsTitle, @NonNull AppCompatTextView tvUserId) {
    this.rootView = rootView;
    this.clVipInfo = clVipInfo;
    this.cvCooperate = cvCooperate;
    this.cvPersonal = cvPersonal;
    this.cvSettings = cvSettings;
    this.fvAccountCenter = fvAccountCenter;
    this.fvAccountSecurity = fvAccountSecurity;
    this.fvCooperate = fvCooperate;
    this.fvFeedback = fvFeedback;
    this.fvInterfaceLanguage = fvInterfaceLanguage;
    this.fvRepresentCenter = fvRepresentCenter;
    this.fvUserManual = fvUserManual;
    this.fvVersion = fvVersion;
    this.ivCreditTitle = ivCreditTitle;
    this.ivDiTitle = ivDiTitle;
    this.ivPointQuestion = ivPointQuestion;
    this.sivAvatar = sivAvatar;
    this.tvCoopTitle = tvCoopTitle;
    this.tvJoin = tvJoin;
    this.tvJoinVip = tvJoinVip;
    this.tvMyCheckIn = tvMyCheckIn;
    this.tvMyCollect = tvMyCollect;
    this.tvName = tvName;
    this.tvPersonalTitle = tvPersonalTitle;
    this.tvPoint = tvPoint;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvUserId = tvUserId;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView so callers need no cast; it is the
   * same object bind received.
   */
  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; use the three-argument form when a parent exists.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot false lets the parent build layout params from
    // the root's layout attributes. It also makes inflate return the layout root itself rather
    // than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attachment happens separately, after inflation, so the caller's flag decides it; when
    // attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, and the code below can turn it into a readable name.
    int id;
    // Each lookup breaks out of this block on null, and the block ends in a return, so control
    // reaches the statements after the block only when a required view is missing.
    missingId: {
      id = R.id.cl_vip_info;
      // findChildViewById returns null when no view under rootView has the id. The result is
      // assigned to the declared type, so a view of another class carrying this id fails with a
      // ClassCastException instead.
      ShapeableConstraintLayout clVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVipInfo == null) {
        break missingId;
      }

      id = R.id.cv_cooperate;
      CardView cvCooperate = ViewBindings.findChildViewById(rootView, id);
      if (cvCooperate == null) {
        break missingId;
      }

      id = R.id.cv_personal;
      CardView cvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cvPersonal == null) {
        break missingId;
      }

      id = R.id.cv_settings;
      CardView cvSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvSettings == null) {
        break missingId;
      }

      id = R.id.fv_account_center;
      FunctionView fvAccountCenter = ViewBindings.findChildViewById(rootView, id);
      if (fvAccountCenter == null) {
        break missingId;
      }

      id = R.id.fv_account_security;
      FunctionView fvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (fvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.fv_cooperate;
      FunctionView fvCooperate = ViewBindings.findChildViewById(rootView, id);
      if (fvCooperate == null) {
        break missingId;
      }

      id = R.id.fv_feedback;
      FunctionView fvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (fvFeedback == null) {
        break missingId;
      }

      id = R.id.fv_interface_language;
      FunctionView fvInterfaceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fvInterfaceLanguage == null) {
        break missingId;
      }

      id = R.id.fv_represent_center;
      FunctionView fvRepresentCenter = ViewBindings.findChildViewById(rootView, id);
      if (fvRepresentCenter == null) {
        break missingId;
      }

      id = R.id.fv_user_manual;
      FunctionView fvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (fvUserManual == null) {
        break missingId;
      }

      id = R.id.fv_version;
      FunctionView fvVersion = ViewBindings.findChildViewById(rootView, id);
      if (fvVersion == null) {
        break missingId;
      }

      id = R.id.iv_credit_title;
      AppCompatImageView ivCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditTitle == null) {
        break missingId;
      }

      id = R.id.iv_di_title;
      AppCompatImageView ivDiTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDiTitle == null) {
        break missingId;
      }

      id = R.id.iv_point_question;
      AppCompatImageView ivPointQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivPointQuestion == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_coop_title;
      AppCompatTextView tvCoopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoopTitle == null) {
        break missingId;
      }

      id = R.id.tv_join;
      ShapeableTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_vip;
      AppCompatTextView tvJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinVip == null) {
        break missingId;
      }

      id = R.id.tv_my_check_in;
      ShapeableTextView tvMyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_my_collect;
      ShapeableTextView tvMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal_title;
      AppCompatTextView tvPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTitle == null) {
        break missingId;
      }

      id = R.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_settings_title;
      AppCompatTextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a NestedScrollView; handing bind a
      // different root throws ClassCastException here, after all lookups have already succeeded.
      return new FragmentMineBinding((NestedScrollView) rootView, clVipInfo, cvCooperate, cvPersonal,
          cvSettings, fvAccountCenter, fvAccountSecurity, fvCooperate, fvFeedback,
          fvInterfaceLanguage, fvRepresentCenter, fvUserManual, fvVersion, ivCreditTitle, ivDiTitle,
          ivPointQuestion, sivAvatar, tvCoopTitle, tvJoin, tvJoinVip, tvMyCheckIn, tvMyCollect,
          tvName, tvPersonalTitle, tvPoint, tvSettingsTitle, tvUserId);
    }
    // Worked case: if cl_vip_info, cv_cooperate and cv_personal are found but cv_settings is not,
    // id still equals R.id.cv_settings, and getResourceName yields a full name of the form
    // package:id/cv_settings for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the method's @NonNull return promise; a caller
    // never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
