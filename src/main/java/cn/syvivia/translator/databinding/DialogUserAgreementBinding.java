/*
 * Binds the dialog_user_agreement layout: one button and two text views under a FrameLayout root.
 * inflate produces the tree and passes it to bind, which looks up tv_agree, tv_content and
 * tv_not_agree in that order and either returns the holder or throws for the first one absent.
 * Callers use getRoot as the dialog view and the three fields for the agree and decline actions
 * and the body text.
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


import com.github.garvito.view.ShapeableButton;
import com.github.garvito.view.ShapeableTextView;

public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite the tv prefix, this is a ShapeableButton, and bind casts to that class.
   */
  @NonNull
  public final ShapeableButton tvAgree;

  @NonNull
  public final ShapeableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNotAgree;

  /**
   * Called only from bind after all three lookups succeed, so every field is non-null.
   */
  private DialogUserAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableButton tvAgree, @NonNull ShapeableTextView tvContent,
      @NonNull AppCompatTextView tvNotAgree) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvNotAgree = tvNotAgree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the result is this layout's root. Attachment is done by addView, which
    // throws a NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R$layout.dialog_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. If tv_content and tv_not_agree are both
      // missing, tv_content is named.
      id = R$id.tv_agree;
      ShapeableButton tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R$id.tv_content;
      ShapeableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R$id.tv_not_agree;
      AppCompatTextView tvNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAgree == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new DialogUserAgreementBinding((FrameLayout) rootView, tvAgree, tvContent, tvNotAgree);
    }
    // Resolves the failing id to its resource name so the exception shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
