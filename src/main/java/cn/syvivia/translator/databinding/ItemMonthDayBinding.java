/*
 * Wraps the item_month_day layout, whose only view is a ShapeableTextView root, so callers get it
 * typed through getRoot. inflate builds the layout and passes it to bind, which only checks for
 * null and casts.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


import com.github.garvito.view.ShapeableTextView;

public final class ItemMonthDayBinding implements ViewBinding {
  @NonNull
  private final ShapeableTextView rootView;

  private ItemMonthDayBinding(@NonNull ShapeableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.item_month_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthDayBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-null view of another type fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMonthDayBinding((ShapeableTextView) rootView);
  }
}
