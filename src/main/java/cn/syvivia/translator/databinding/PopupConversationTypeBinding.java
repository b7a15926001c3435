/*
 * Wraps the conversation-type popup layout: a LinearLayoutCompat root with a ShapeableLinearLayout
 * menu and two AppCompatTextView options. The inflate overloads build the view tree and pass the
 * root to bind. bind looks up all three children in turn and returns a binding only when every one
 * is found; otherwise it throws with the missing view's name.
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

import com.github.garvito.view.ShapeableLinearLayout;

public final class PopupConversationTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableLinearLayout llMenu;

  @NonNull
  public final AppCompatTextView tvSideSide;

  @NonNull
  public final AppCompatTextView tvTopBottom;

  @NonNull
  public static PopupConversationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConversationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root and keeps the parent's layout params; adding it
    // to the parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_conversation_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  private PopupConversationTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableLinearLayout llMenu, @NonNull AppCompatTextView tvSideSide,
      @NonNull AppCompatTextView tvTopBottom) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.tvSideSide = tvSideSide;
    this.tvTopBottom = tvTopBottom;
  }

  @NonNull
  public static PopupConversationTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, reported if it is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found, and later lookups are skipped. For example, if ll_menu is found but tv_side_side is
    // not, id holds R.id.tv_side_side and the message names that view.
    missingId: {
      id = R.id.ll_menu;
      ShapeableLinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tv_side_side;
      AppCompatTextView tvSideSide = ViewBindings.findChildViewById(rootView, id);
      if (tvSideSide == null) {
        break missingId;
      }

      id = R.id.tv_top_bottom;
      AppCompatTextView tvTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBottom == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new PopupConversationTypeBinding((LinearLayoutCompat) rootView, llMenu, tvSideSide,
          tvTopBottom);
    }
    // Reached only by a break, so id is the resource id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
