/*
 * Wraps the activity_check_in layout in an object holding its root ConstraintLayout and eight
 * child views found by ID, one of them a RecyclerView. Both inflate overloads end in bind, so a
 * tree inflated here and one inflated elsewhere are checked the same way. bind either returns a
 * binding with every field set or throws; it never returns a partly filled one.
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

import com.github.garvito.view.ShapeableTextView;

public final class ActivityCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Only the RecyclerView widget itself is bound; this class does not give it an adapter or a
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final ShapeableTextView tvCheckIn;

  @NonNull
  public final AppCompatTextView tvContinuousDay;

  @NonNull
  public final ShapeableTextView tvExchangePoint;

  @NonNull
  public final ShapeableTextView tvGame;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvCalendar,
      @NonNull ShapeableTextView tvCheckIn, @NonNull AppCompatTextView tvContinuousDay,
      @NonNull ShapeableTextView tvExchangePoint, @NonNull ShapeableTextView tvGame,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvCalendar = rvCalendar;
    this.tvCheckIn = tvCheckIn;
    this.tvContinuousDay = tvContinuousDay;
    this.tvExchangePoint = tvExchangePoint;
    this.tvGame = tvGame;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout parameters from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, so attaching happens only through the
    // explicit addView below, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Eight lookups run in field-name order; the first null ends the block through the labeled
    // break and skips the return.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      ShapeableTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_continuous_day;
      AppCompatTextView tvContinuousDay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDay == null) {
        break missingId;
      }

      id = R.id.tv_exchange_point;
      ShapeableTextView tvExchangePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePoint == null) {
        break missingId;
      }

      id = R.id.tv_game;
      ShapeableTextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so each @NonNull field holds a real
      // view. The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new ActivityCheckInBinding((ConstraintLayout) rootView, ivBack, rvCalendar, tvCheckIn,
          tvContinuousDay, tvExchangePoint, tvGame, tvMonth, tvTitle);
    }
    // Uses id as the failed step left it. For example, a layout lacking tv_month reports
    // tv_month's resource name, even though the six views checked before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned in this case; the caller gets the exception instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
