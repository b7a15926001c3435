/*
 * Binds the item_word layout: a LinearLayoutCompat root holding two text views, tvCn and tvUg.
 * inflate builds the layout and hands the root to bind. bind finds both text views by ID and
 * returns a holder only when both exist, throwing a NullPointerException with the missing ID
 * otherwise.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCn;

  @NonNull
  public final AppCompatTextView tvUg;

  private ItemWordBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvCn,
      @NonNull AppCompatTextView tvUg) {
    this.rootView = rootView;
    this.tvCn = tvCn;
    this.tvUg = tvUg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so the returned view is
    // always the layout root that bind expects.
    View root = inflater.inflate(R$layout.item_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordBinding bind(@NonNull View rootView) {
    int id;
    // tv_cn is checked before tv_ug. If both are missing, id still holds tv_cn when the break
    // happens, so that is the ID reported.
    missingId: {
      id = R$id.tv_cn;
      AppCompatTextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R$id.tv_ug;
      AppCompatTextView tvUg = ViewBindings.findChildViewById(rootView, id);
      if (tvUg == null) {
        break missingId;
      }

      return new ItemWordBinding((LinearLayoutCompat) rootView, tvCn, tvUg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
