/*
 * Binds the dialog_text_input layout: an editable text field, cancel, confirm and title texts, and
 * two plain divider views under a FrameLayout root. inflate creates the tree and always goes
 * through bind, which resolves six ids in order and builds the holder only when none is missing.
 * The caller shows getRoot and reads or writes the input through etContent.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.github.garvito.view.ShapeableEditText;

/**
 * Instances exist only after all six views have been found, so no field needs a null check.
 */
public final class DialogTextInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only editable view in this binding. It is typed as ShapeableEditText, so a view with this
   * id of another class fails with ClassCastException during bind.
   */
  @NonNull
  public final ShapeableEditText etContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * vLine and vLine2 are typed as plain View, so any view class with those ids binds, but only
   * View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private DialogTextInputBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableEditText etContent, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTitle, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the returned view is this layout's
    // root and not the parent. addView then attaches it, and this throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R$layout.dialog_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextInputBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checked first, so a layout missing both et_content and v_line_2 reports et_content.
      id = R$id.et_content;
      ShapeableEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R$id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R$id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R$id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R$id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R$id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A different root type throws ClassCastException after all
      // six lookups have succeeded.
      return new DialogTextInputBinding((FrameLayout) rootView, etContent, tvCancel, tvConfirm,
          tvTitle, vLine, vLine2);
    }
    // The message carries the resource name of the id that failed, taken from the last value
    // assigned to id before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
