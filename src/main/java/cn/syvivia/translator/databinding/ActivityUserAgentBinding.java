/*
 * Keeps typed references to the views of the activity_user_agent layout, so callers reach them
 * without repeated id lookups. Instances come from inflate, or from bind on a tree that is already
 * inflated. inflate inflates the layout, optionally attaches it to a parent and passes the root to
 * bind. bind looks up sixteen child ids in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so any instance it returns has every field set. The layout root has
 * to be a ConstraintLayout, because bind casts it to that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.R;

import com.github.garvito.view.ShapeableConstraintLayout;
import com.github.garvito.view.ShapeableLinearLayout;
import com.github.garvito.view.ShapeableTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityUserAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final, assigned once in the constructor and never null in a returned
   * instance. It points at the view inside rootView, so changes made through it show in that tree.
   */
  @NonNull
  public final ShapeableConstraintLayout clIncomeInfo;

  @NonNull
  public final ShapeableConstraintLayout clVipInfo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDiTitle;

  @NonNull
  public final ShapeableLinearLayout llParent;

  @NonNull
  public final RecyclerView rvRepresent;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ShapeableTextView tvMoreIncome;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final ShapeableTextView tvWithdraw;

  @NonNull
  public final AppCompatTextView tvWithdrawAmount;

  @NonNull
  public final AppCompatTextView tvWithdrawAmountTitle;

  @NonNull
  public final AppCompatTextView tvWithdrawRemain;

  @NonNull
  public final AppCompatTextView tvWithdrawRemainTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Private, so instances exist only through bind after every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private ActivityUserAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableConstraintLayout clIncomeInfo,
      @NonNull ShapeableConstraintLayout clVipInfo, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDiTitle, @NonNull ShapeableLinearLayout llParent,
      @NonNull RecyclerView rvRepresent, @NonNull ShapeableImageView sivAvatar,
      @NonNull ShapeableTextView tvMoreIncome, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvUserId, @NonNull ShapeableTextView tvWithdraw,
      @NonNull AppCompatTextView tvWithdrawAmount,
      @NonNull AppCompatTextView tvWithdrawAmountTitle,
      @NonNull AppCompatTextView tvWithdrawRemain,
      @NonNull AppCompatTextView tvWithdrawRemainTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.clIncomeInfo = clIncomeInfo;
    this.clVipInfo = clVipInfo;
    this.ivBack = ivBack;
    this.ivDiTitle = ivDiTitle;
    this.llParent = llParent;
    this.rvRepresent = rvRepresent;
    this.sivAvatar = sivAvatar;
    this.tvMoreIncome = tvMoreIncome;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawAmountTitle = tvWithdrawAmountTitle;
    this.tvWithdrawRemain = tvWithdrawRemain;
    this.tvWithdrawRemainTitle = tvWithdrawRemainTitle;
    this.vSeparator = vSeparator;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get the
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the inflater builds no layout params for the root from its XML
   * attributes; use the three-argument form when the future parent is known.
   */
  @NonNull
  public static ActivityUserAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. A given parent still supplies the root's layout params, and
    // attaching by hand below keeps root pointing at the layout itself rather than at the parent
    // an attaching inflate call would return.
    View root = inflater.inflate(R.layout.activity_user_agent, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Lookups follow field order. For example, with cl_income_info present but cl_vip_info absent,
   * id holds R.id.cl_vip_info when the block is left, and the message names that resource even if
   * later views are missing too.
   */
  @NonNull
  public static ActivityUserAgentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Any break skips the constructor call at the end of this block, so the lines after it run
    // only when a lookup returned null.
    missingId: {
      id = R.id.cl_income_info;
      // findChildViewById returns null when no view under rootView has the id. The result is
      // assigned to the declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      ShapeableConstraintLayout clIncomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clIncomeInfo == null) {
        break missingId;
      }

      id = R.id.cl_vip_info;
      ShapeableConstraintLayout clVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVipInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_di_title;
      AppCompatImageView ivDiTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDiTitle == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      ShapeableLinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rv_represent;
      RecyclerView rvRepresent = ViewBindings.findChildViewById(rootView, id);
      if (rvRepresent == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_more_income;
      ShapeableTextView tvMoreIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreIncome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      ShapeableTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount;
      AppCompatTextView tvWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount_title;
      AppCompatTextView tvWithdrawAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_remain;
      AppCompatTextView tvWithdrawRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRemain == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_remain_title;
      AppCompatTextView tvWithdrawRemainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRemainTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      // Declared as plain View, so any class carrying v_separator is accepted.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityUserAgentBinding((ConstraintLayout) rootView, clIncomeInfo, clVipInfo,
          ivBack, ivDiTitle, llParent, rvRepresent, sivAvatar, tvMoreIncome, tvName, tvUserId,
          tvWithdraw, tvWithdrawAmount, tvWithdrawAmountTitle, tvWithdrawRemain,
          tvWithdrawRemainTitle, vSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
