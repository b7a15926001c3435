/*
 * View binding for the account security layout. inflate loads activity_account_security, and bind
 * fetches five required children into public final fields: a back icon, a RecyclerView of
 * accounts, a title, an unregister button and a divider. bind either returns a complete binding or
 * throws, naming the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.R;

import com.github.garvito.view.ShapeableTextView;

public final class ActivityAccountSecurityBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView ivBack;

   /**
    * RecyclerView for the account list; this class sets no adapter or layout manager on it.
    */
   @NonNull
   public final RecyclerView rvAccounts;

   @NonNull
   public final AppCompatTextView tvTitle;

   @NonNull
   public final ShapeableTextView tvUnregister;

   @NonNull
   public final View vLine;

   private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvAccounts, @NonNull AppCompatTextView tvTitle, @NonNull ShapeableTextView tvUnregister, @NonNull View vLine) {
      this.rootView = rootView;
      this.ivBack = ivBack;
      this.rvAccounts = rvAccounts;
      this.tvTitle = tvTitle;
      this.tvUnregister = tvUnregister;
      this.vLine = vLine;
   }

   @Override
   @NonNull
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so XML layout params on the root are ignored.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Parent is used only to build layout params. Attachment is explicit, so the returned root
      // is the layout's own.
      View root = inflater.inflate(R.layout.activity_account_security, parent, false);
      // Needs a non-null parent when true.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
      // id tracks the view currently sought. For example, if rv_accounts is absent, the nesting
      // stops there and id is R.id.rv_accounts for the message.
      int id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivBack != null) {
         id = R.id.rv_accounts;
         RecyclerView rvAccounts = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
         if (rvAccounts != null) {
            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
               id = R.id.tv_unregister;
               ShapeableTextView tvUnregister = (ShapeableTextView)ViewBindings.findChildViewById(rootView, id);
               if (tvUnregister != null) {
                  id = R.id.v_line;
                  View vLine = ViewBindings.findChildViewById(rootView, id);
                  if (vLine != null) {
                     // Only reached with all five views present; rootView must be a
                     // ConstraintLayout for this cast.
                     return new ActivityAccountSecurityBinding((ConstraintLayout)rootView, ivBack, rvAccounts, tvTitle, tvUnregister, vLine);
                  }
               }
            }
         }
      }

      // Builds the message from the resource name of the first missing id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
