/*
 * View binding for the about screen layout. inflate builds the activity_about layout and hands its
 * root to bind, which looks up ten required child views by id and stores them in public final
 * fields. The root must be a ConstraintLayout, and bind throws if any of the ten views is absent,
 * so callers get either a fully populated binding or an exception. getRoot returns the inflated or
 * supplied root view.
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
import cn.syvivia.translator.view.FunctionView;

import com.github.garvito.view.ShapeableTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAboutBinding implements ViewBinding {
   /**
    * The view passed to bind, cast to ConstraintLayout; returned by getRoot.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView ivBack;

   @NonNull
   public final ShapeableImageView ivLogo;

   @NonNull
   public final AppCompatTextView tvAppVersion;

   @NonNull
   public final AppCompatTextView tvCompanyName;

   @NonNull
   public final AppCompatTextView tvCopyRight;

   @NonNull
   public final AppCompatTextView tvIcp;

   /**
    * Typed as ShapeableTextView, so the layout must declare that class at tv_logout or the cast in
    * bind fails.
    */
   @NonNull
   public final ShapeableTextView tvLogout;

   @NonNull
   public final FunctionView tvPrivacyPolicy;

   @NonNull
   public final AppCompatTextView tvTitle;

   @NonNull
   public final FunctionView tvUserAgreement;

   private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull ShapeableImageView ivLogo, @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvCompanyName, @NonNull AppCompatTextView tvCopyRight, @NonNull AppCompatTextView tvIcp, @NonNull ShapeableTextView tvLogout, @NonNull FunctionView tvPrivacyPolicy, @NonNull AppCompatTextView tvTitle, @NonNull FunctionView tvUserAgreement) {
      this.rootView = rootView;
      this.ivBack = ivBack;
      this.ivLogo = ivLogo;
      this.tvAppVersion = tvAppVersion;
      this.tvCompanyName = tvCompanyName;
      this.tvCopyRight = tvCopyRight;
      this.tvIcp = tvIcp;
      this.tvLogout = tvLogout;
      this.tvPrivacyPolicy = tvPrivacyPolicy;
      this.tvTitle = tvTitle;
      this.tvUserAgreement = tvUserAgreement;
   }

   @Override
   @NonNull
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
      // Shortcut with no parent and no attachment, so the root's layout_ attributes have no parent
      // to resolve against and are dropped.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the root's layout params be generated from parent while
      // returning the layout root itself rather than the parent. Attachment, if requested, happens
      // just below.
      View root = inflater.inflate(R.layout.activity_about, parent, false);
      // When attachToParent is true, parent must be non-null because addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityAboutBinding bind(@NonNull View rootView) {
      // id always holds the last id looked up, so a failed lookup is named in the error below. For
      // example, if iv_back and iv_logo are found but tv_app_version is not, id is
      // R.id.tv_app_version.
      int id = R.id.iv_back;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view of a
      // different class at this id throws ClassCastException.
      AppCompatImageView ivBack = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivBack != null) {
         id = R.id.iv_logo;
         ShapeableImageView ivLogo = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
         if (ivLogo != null) {
            id = R.id.tv_app_version;
            AppCompatTextView tvAppVersion = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion != null) {
               id = R.id.tv_company_name;
               AppCompatTextView tvCompanyName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (tvCompanyName != null) {
                  id = R.id.tv_copy_right;
                  AppCompatTextView tvCopyRight = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                  if (tvCopyRight != null) {
                     id = R.id.tv_icp;
                     AppCompatTextView tvIcp = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                     if (tvIcp != null) {
                        id = R.id.tv_logout;
                        ShapeableTextView tvLogout = (ShapeableTextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvLogout != null) {
                           id = R.id.tv_privacy_policy;
                           FunctionView tvPrivacyPolicy = (FunctionView)ViewBindings.findChildViewById(rootView, id);
                           if (tvPrivacyPolicy != null) {
                              id = R.id.tv_title;
                              AppCompatTextView tvTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                              if (tvTitle != null) {
                                 id = R.id.tv_user_agreement;
                                 FunctionView tvUserAgreement = (FunctionView)ViewBindings.findChildViewById(rootView, id);
                                 if (tvUserAgreement != null) {
                                    // Reached only when all ten views were found; the cast fails
                                    // if the root is not a ConstraintLayout.
                                    return new ActivityAboutBinding((ConstraintLayout)rootView, ivBack, ivLogo, tvAppVersion, tvCompanyName, tvCopyRight, tvIcp, tvLogout, tvPrivacyPolicy, tvTitle, tvUserAgreement);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Turns the failing id into its resource name for the message, in the package:id/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      // NullPointerException signals the missing view; nothing is returned on this path.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
