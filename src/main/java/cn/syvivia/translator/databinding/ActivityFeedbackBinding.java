/*
 * Connects the activity_feedback layout to code through six typed child views plus the root
 * ConstraintLayout: two edit texts, a back icon, a ShapeableLinearLayout, a submit text view and a
 * title. inflate builds the tree from that layout and passes its root to bind. bind looks each
 * child up by ID and builds the binding only when all six are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.R;

import com.github.garvito.view.ShapeableEditText;
import com.github.garvito.view.ShapeableLinearLayout;
import com.github.garvito.view.ShapeableTextView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final ShapeableEditText etContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableLinearLayout llFeedback;

  @NonNull
  public final ShapeableTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments follow the same order as the lookups in bind: et_contact, et_content, iv_back,
   * ll_feedback, tv_submit, tv_title.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContact, @NonNull ShapeableEditText etContent,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeableLinearLayout llFeedback,
      @NonNull ShapeableTextView tvSubmit, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.llFeedback = llFeedback;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in ID order from et_contact to tv_title, so a layout lacking both et_content and
    // tv_submit reports et_content.
    missingId: {
      id = R.id.et_contact;
      AppCompatEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      ShapeableEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      ShapeableLinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeableTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned non-null views.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, etContact, etContent, ivBack,
          llFeedback, tvSubmit, tvTitle);
    }
    // id is the last ID assigned before the break, which is the one that failed; getResourceName
    // returns it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
