/*
 * Binds the item_represent layout: a LinearLayoutCompat root with three text views for a customer
 * name, an invitation time and a profit value. inflate builds the layout and passes its root to
 * bind. bind resolves each text view by ID and returns a holder only when all are found; its
 * fields are final once it is made.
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


public final class ItemRepresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvInvitedTime;

  @NonNull
  public final AppCompatTextView tvProfit;

  private ItemRepresentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCustomerName, @NonNull AppCompatTextView tvInvitedTime,
      @NonNull AppCompatTextView tvProfit) {
    this.rootView = rootView;
    this.tvCustomerName = tvCustomerName;
    this.tvInvitedTime = tvInvitedTime;
    this.tvProfit = tvProfit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from it,
    // while the addView branch below decides whether it is actually added.
    View root = inflater.inflate(R$layout.item_represent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepresentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id holds the ID
    // last tried, so a missing tv_invited_time is reported even if tv_profit is also missing.
    missingId: {
      id = R$id.tv_customer_name;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R$id.tv_invited_time;
      AppCompatTextView tvInvitedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedTime == null) {
        break missingId;
      }

      id = R$id.tv_profit;
      AppCompatTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      return new ItemRepresentBinding((LinearLayoutCompat) rootView, tvCustomerName, tvInvitedTime,
          tvProfit);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception text
    // points to the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
