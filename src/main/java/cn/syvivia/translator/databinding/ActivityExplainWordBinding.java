/*
 * Holds typed references to the nine child views of the activity_explain_word layout together with
 * its root ConstraintLayout; one of them is a PinyinTextView. Callers either inflate the layout
 * through an inflate overload or hand an existing tree to bind. Both paths end in bind, which
 * resolves every view by ID and stops at the first missing one. All fields are final and set once
 * in the private constructor, so a binding never changes which views it points to.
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
import cn.syvivia.translator.view.PinyinTextView;

public final class ActivityExplainWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as PinyinTextView, so the view with ID tv_cn in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final PinyinTextView tvCn;

  @NonNull
  public final AppCompatTextView tvExampleSentence;

  @NonNull
  public final AppCompatTextView tvMeaning;

  @NonNull
  public final AppCompatTextView tvMeaningTrans;

  @NonNull
  public final AppCompatTextView tvSentenceTrans;

  @NonNull
  public final AppCompatTextView tvSynonym;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUg;

  private ActivityExplainWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull PinyinTextView tvCn,
      @NonNull AppCompatTextView tvExampleSentence, @NonNull AppCompatTextView tvMeaning,
      @NonNull AppCompatTextView tvMeaningTrans, @NonNull AppCompatTextView tvSentenceTrans,
      @NonNull AppCompatTextView tvSynonym, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvCn = tvCn;
    this.tvExampleSentence = tvExampleSentence;
    this.tvMeaning = tvMeaning;
    this.tvMeaningTrans = tvMeaningTrans;
    this.tvSentenceTrans = tvSentenceTrans;
    this.tvSynonym = tvSynonym;
    this.tvTitle = tvTitle;
    this.tvUg = tvUg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout attributes are not
   * turned into layout parameters, and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityExplainWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExplainWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to create layout parameters. With attachToRoot true, inflate would
    // return the parent instead of the layout's root, and bind would then be looking at the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_explain_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplainWordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Nine lookups run in field-name order, from iv_back to tv_ug.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      // A view with this ID whose class is not a PinyinTextView fails at this assignment with
      // ClassCastException, not with the missing-view error below.
      PinyinTextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_example_sentence;
      AppCompatTextView tvExampleSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleSentence == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      AppCompatTextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_meaning_trans;
      AppCompatTextView tvMeaningTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningTrans == null) {
        break missingId;
      }

      id = R.id.tv_sentence_trans;
      AppCompatTextView tvSentenceTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceTrans == null) {
        break missingId;
      }

      id = R.id.tv_synonym;
      AppCompatTextView tvSynonym = ViewBindings.findChildViewById(rootView, id);
      if (tvSynonym == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ug;
      AppCompatTextView tvUg = ViewBindings.findChildViewById(rootView, id);
      if (tvUg == null) {
        break missingId;
      }

      // All nine views exist at this point; the root must still be a ConstraintLayout for the cast
      // to pass.
      return new ActivityExplainWordBinding((ConstraintLayout) rootView, ivBack, tvCn,
          tvExampleSentence, tvMeaning, tvMeaningTrans, tvSentenceTrans, tvSynonym, tvTitle, tvUg);
    }
    // Example: in a layout without tv_synonym and tv_ug, the lookups stop right after
    // tv_sentence_trans succeeds, so the message names tv_synonym.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
