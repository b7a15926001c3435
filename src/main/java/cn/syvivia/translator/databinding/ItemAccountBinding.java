/*
 * Binds the three child views of the item_account layout, rooted at a LinearLayoutCompat, into
 * final fields. inflate builds the layout and passes the root to bind. bind finds btn_action,
 * tv_type and tv_value in that order and throws an exception naming the first one that is absent.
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

import cn.syvivia.translator.R;

import com.github.garvito.view.ShapeableTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableTextView btnAction;

  /**
   * bind requires the view with id tv_type to be a ShapeableImageView; its declared type, not its
   * name, decides what it accepts.
   */
  @NonNull
  public final ShapeableImageView tvType;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Private, so every instance comes from bind with all three views already confirmed non-null.
   */
  private ItemAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableTextView btnAction, @NonNull ShapeableImageView tvType,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params keeps the return value the item's own root, which
    // bind casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted lookup, so a break leaves it naming the missing view; for
    // example, a layout lacking tv_value ends with id equal to R.id.tv_value.
    missingId: {
      id = R.id.btn_action;
      ShapeableTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ShapeableImageView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayoutCompat; otherwise this throws
      // ClassCastException.
      return new ItemAccountBinding((LinearLayoutCompat) rootView, btnAction, tvType, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
