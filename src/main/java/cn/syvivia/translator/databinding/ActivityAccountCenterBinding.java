/*
 * Binds the account center layout. inflate creates activity_account_center and passes the root to
 * bind, which resolves nine required children into public final fields, including three
 * LinearLayoutCompat rows and a plain divider View. The root is kept as a ConstraintLayout for
 * getRoot. Any missing child aborts bind with an exception naming it, so a returned binding never
 * has a null field.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvivia.translator.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAccountCenterBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ShapeableImageView ivAvatar;

   @NonNull
   public final AppCompatImageView ivBack;

   @NonNull
   public final LinearLayoutCompat llNickName;

   @NonNull
   public final LinearLayoutCompat llUserAvatar;

   @NonNull
   public final LinearLayoutCompat llUserId;

   @NonNull
   public final AppCompatTextView tvTitle;

   @NonNull
   public final AppCompatTextView tvUserId;

   @NonNull
   public final AppCompatTextView tvUserNickName;

   /**
    * Typed as a plain View, so any view class at v_line passes the lookup without a cast.
    */
   @NonNull
   public final View vLine;

   /**
    * Private: instances come only from bind, after every view has been checked non-null.
    */
   private ActivityAccountCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llNickName, @NonNull LinearLayoutCompat llUserAvatar, @NonNull LinearLayoutCompat llUserId, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserId, @NonNull AppCompatTextView tvUserNickName, @NonNull View vLine) {
      this.rootView = rootView;
      this.ivAvatar = ivAvatar;
      this.ivBack = ivBack;
      this.llNickName = llNickName;
      this.llUserAvatar = llUserAvatar;
      this.llUserId = llUserId;
      this.tvTitle = tvTitle;
      this.tvUserId = tvUserId;
      this.tvUserNickName = tvUserNickName;
      this.vLine = vLine;
   }

   @Override
   @NonNull
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityAccountCenterBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attachment, so the root's layout params from XML are not
      // applied.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityAccountCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching resolves layout params and still returns the
      // layout's own root; addView below does the attaching.
      View root = inflater.inflate(R.layout.activity_account_center, parent, false);
      // parent must be non-null whenever attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityAccountCenterBinding bind(@NonNull View rootView) {
      // Lookups run in a fixed order, with id updated before each, so a failure reports the first
      // missing view. If ll_user_id is missing, id is R.id.ll_user_id and the later views are
      // never searched.
      int id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar != null) {
         id = R.id.iv_back;
         AppCompatImageView ivBack = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
         if (ivBack != null) {
            id = R.id.ll_nick_name;
            LinearLayoutCompat llNickName = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
            if (llNickName != null) {
               id = R.id.ll_user_avatar;
               LinearLayoutCompat llUserAvatar = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
               if (llUserAvatar != null) {
                  id = R.id.ll_user_id;
                  LinearLayoutCompat llUserId = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
                  if (llUserId != null) {
                     id = R.id.tv_title;
                     AppCompatTextView tvTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                     if (tvTitle != null) {
                        id = R.id.tv_user_id;
                        AppCompatTextView tvUserId = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvUserId != null) {
                           id = R.id.tv_user_nick_name;
                           AppCompatTextView tvUserNickName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                           if (tvUserNickName != null) {
                              id = R.id.v_line;
                              // No cast here, so only absence can fail this step.
                              View vLine = ViewBindings.findChildViewById(rootView, id);
                              if (vLine != null) {
                                 // All nine children exist at this point; the root cast requires a
                                 // ConstraintLayout.
                                 return new ActivityAccountCenterBinding((ConstraintLayout)rootView, ivAvatar, ivBack, llNickName, llUserAvatar, llUserId, tvTitle, tvUserId, tvUserNickName, vLine);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Resolves the numeric id to a readable resource name for the error text.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown as NullPointerException to report the absent view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
