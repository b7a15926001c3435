/*
 * Gives typed access to the views of the activity_pin_yin_show layout so callers need no id
 * lookups of their own. Callers get an instance from inflate, which builds the view tree and hands
 * its root to bind, or they call bind on a tree that already exists. bind finds all ten child
 * views by id before it calls the private constructor. Each public field is therefore set once and
 * is non-null. If any view is missing, no instance is created and an exception names that view.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.view.PinyinTextView;

public final class ActivityPinYinShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivEnlarge;

  @NonNull
  public final AppCompatImageView ivFontSize;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivShowHidePinyin;

  @NonNull
  public final LinearLayoutCompat llFunction;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PinyinTextView tvPinyin;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityPinYinShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivEnlarge, @NonNull AppCompatImageView ivFontSize,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivShowHidePinyin,
      @NonNull LinearLayoutCompat llFunction, @NonNull ProgressBar progress,
      @NonNull PinyinTextView tvPinyin, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivEnlarge = ivEnlarge;
    this.ivFontSize = ivFontSize;
    this.ivPlay = ivPlay;
    this.ivShowHidePinyin = ivShowHidePinyin;
    this.llFunction = llFunction;
    this.progress = progress;
    this.tvPinyin = tvPinyin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinYinShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; the caller decides where it goes, for example by passing getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinYinShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, and leaves attaching to the step below; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R$layout.activity_pin_yin_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinYinShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order, so if both iv_back and tv_title are absent, only iv_back
    // is reported.
    missingId: {
      id = R$id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R$id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R$id.iv_enlarge;
      AppCompatImageView ivEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (ivEnlarge == null) {
        break missingId;
      }

      id = R$id.iv_font_size;
      AppCompatImageView ivFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSize == null) {
        break missingId;
      }

      id = R$id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R$id.iv_show_hide_pinyin;
      AppCompatImageView ivShowHidePinyin = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHidePinyin == null) {
        break missingId;
      }

      id = R$id.ll_function;
      LinearLayoutCompat llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R$id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R$id.tv_pinyin;
      PinyinTextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R$id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, not the null-check exception below.
      return new ActivityPinYinShowBinding((ConstraintLayout) rootView, ivBack, ivCopy, ivEnlarge,
          ivFontSize, ivPlay, ivShowHidePinyin, llFunction, progress, tvPinyin, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message, so an absent tv_pinyin is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
