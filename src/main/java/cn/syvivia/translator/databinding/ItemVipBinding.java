/*
 * Wraps the item_vip layout, whose root is a CouponView, so callers get it typed through getRoot.
 * inflate builds the layout and passes the root to bind, which checks it for null and casts it
 * without any child lookups.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.syvivia.translator.view.CouponView;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final CouponView rootView;

  private ItemVipBinding(@NonNull CouponView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CouponView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R$layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException, so item_vip must keep
    // CouponView as its top element.
    return new ItemVipBinding((CouponView) rootView);
  }
}
