/*
 * Binds the fragment_conversation layout: a card, four ShapeableFrameLayout views, a CirclePgBar
 * and a RecyclerView under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which resolves seven ids in order and builds the holder only if none is missing. The fragment
 * shows getRoot and fills rvConversation with an adapter of its own, while the other fields are
 * its controls and its progress display.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.view.CirclePgBar;

import com.github.garvito.view.ShapeableFrameLayout;

/**
 * Holds references only. Adapter, layout manager and listeners for these views must be set by the
 * code that uses the binding.
 */
public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFunction;

  /**
   * flChange, flCn, flProgress and flUg share one class, so only the id decides which view goes
   * into which field. Swapped ids in the layout bind without any error.
   */
  @NonNull
  public final ShapeableFrameLayout flChange;

  @NonNull
  public final ShapeableFrameLayout flCn;

  @NonNull
  public final ShapeableFrameLayout flProgress;

  @NonNull
  public final ShapeableFrameLayout flUg;

  @NonNull
  public final CirclePgBar pgc;

  /**
   * Returned without a layout manager or adapter from this class, so it shows no rows until code
   * that uses the binding sets both.
   */
  @NonNull
  public final RecyclerView rvConversation;

  private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvFunction, @NonNull ShapeableFrameLayout flChange,
      @NonNull ShapeableFrameLayout flCn, @NonNull ShapeableFrameLayout flProgress,
      @NonNull ShapeableFrameLayout flUg, @NonNull CirclePgBar pgc,
      @NonNull RecyclerView rvConversation) {
    this.rootView = rootView;
    this.cvFunction = cvFunction;
    this.flChange = flChange;
    this.flCn = flCn;
    this.flProgress = flProgress;
    this.flUg = flUg;
    this.pgc = pgc;
    this.rvConversation = rvConversation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return this layout's root rather than the parent. When
    // attachToParent is true, addView attaches it and throws a NullPointerException for a null
    // parent.
    View root = inflater.inflate(R$layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checked in order from cv_function to rv_conversation, so a layout missing fl_progress and
      // pgc reports fl_progress.
      id = R$id.cv_function;
      CardView cvFunction = ViewBindings.findChildViewById(rootView, id);
      if (cvFunction == null) {
        break missingId;
      }

      id = R$id.fl_change;
      ShapeableFrameLayout flChange = ViewBindings.findChildViewById(rootView, id);
      if (flChange == null) {
        break missingId;
      }

      id = R$id.fl_cn;
      ShapeableFrameLayout flCn = ViewBindings.findChildViewById(rootView, id);
      if (flCn == null) {
        break missingId;
      }

      id = R$id.fl_progress;
      ShapeableFrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R$id.fl_ug;
      ShapeableFrameLayout flUg = ViewBindings.findChildViewById(rootView, id);
      if (flUg == null) {
        break missingId;
      }

      id = R$id.pgc;
      // CirclePgBar is this app's own view class. A view of another class with this id throws
      // ClassCastException during bind.
      CirclePgBar pgc = ViewBindings.findChildViewById(rootView, id);
      if (pgc == null) {
        break missingId;
      }

      id = R$id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root. Any other root type throws ClassCastException after all
      // seven lookups have passed.
      return new FragmentConversationBinding((ConstraintLayout) rootView, cvFunction, flChange,
          flCn, flProgress, flUg, pgc, rvConversation);
    }
    // The message names the resource for the first id not found, such as rv_conversation when the
    // first six views are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
