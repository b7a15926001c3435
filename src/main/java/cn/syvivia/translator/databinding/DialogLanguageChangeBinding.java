/*
 * Binds the dialog_language_change layout: three radio buttons, a confirm text and a title under a
 * FrameLayout root. inflate builds the tree and hands it to bind, which checks each id in a fixed
 * order and either returns a fully populated holder or throws an error naming the first missing
 * view. Callers use getRoot as the dialog content and the public fields to read or change the
 * buttons.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Holds only view references and no selection state, so which radio button is checked has to be
 * read from the views themselves.
 */
public final class DialogLanguageChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * rb0, rb1 and rb2 are separate fields. The binding groups them in no way, so any exclusive
   * selection depends on the layout or on calling code.
   */
  @NonNull
  public final AppCompatRadioButton rb0;

  @NonNull
  public final AppCompatRadioButton rb1;

  @NonNull
  public final AppCompatRadioButton rb2;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogLanguageChangeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRadioButton rb0, @NonNull AppCompatRadioButton rb1,
      @NonNull AppCompatRadioButton rb2, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root and not the parent. Attaching is done
    // separately, and with a null parent and attachToParent true, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R$layout.dialog_language_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageChangeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Views are checked in the order rb_0, rb_1, rb_2, tv_confirm, tv_title, so if both rb_1 and
      // tv_title are absent, the error names rb_1.
      id = R$id.rb_0;
      AppCompatRadioButton rb0 = ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R$id.rb_1;
      AppCompatRadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R$id.rb_2;
      AppCompatRadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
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

      // Needs a FrameLayout root. Any other root type throws ClassCastException here.
      return new DialogLanguageChangeBinding((FrameLayout) rootView, rb0, rb1, rb2, tvConfirm,
          tvTitle);
    }
    // getResourceName supplies a readable name such as the entry for rb_2 in place of its bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
