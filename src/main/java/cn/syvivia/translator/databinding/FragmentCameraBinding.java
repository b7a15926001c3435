/*
 * Binds the fragment_camera layout: a CameraKitView, several image views, a shaped text view, an
 * overlay and a permission hint text under a ConstraintLayout root. inflate creates the tree and
 * bind resolves eight ids in a fixed order, returning the holder only when every one is present
 * and otherwise throwing for the first id that is missing. The fragment shows getRoot and works
 * with the camera, the preview and the action icons through the public fields.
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


import com.camerakit.CameraKitView;
import com.github.garvito.view.ShapeableTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The root is a ConstraintLayout, unlike the dialog bindings, so getRoot returns that type.
 */
public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableTextView, not a button class, so bind expects that class under btn_camera.
   */
  @NonNull
  public final ShapeableTextView btnCamera;

  /**
   * The live camera view. The binding only holds the reference and does not start or stop it.
   */
  @NonNull
  public final CameraKitView camera;

  @NonNull
  public final AppCompatImageView ivCrop;

  @NonNull
  public final AppCompatImageView ivGallery;

  /**
   * ShapeableImageView comes from the Material library, while the other image fields are
   * AppCompatImageView, so each id must carry its own class in the layout.
   */
  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  /**
   * Typed as plain View, so any view class with the overlay id is accepted.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatTextView tvCameraPermissionHint;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableTextView btnCamera, @NonNull CameraKitView camera,
      @NonNull AppCompatImageView ivCrop, @NonNull AppCompatImageView ivGallery,
      @NonNull ShapeableImageView ivPreview, @NonNull AppCompatImageView ivTakePhoto,
      @NonNull View overlay, @NonNull AppCompatTextView tvCameraPermissionHint) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.camera = camera;
    this.ivCrop = ivCrop;
    this.ivGallery = ivGallery;
    this.ivPreview = ivPreview;
    this.ivTakePhoto = ivTakePhoto;
    this.overlay = overlay;
    this.tvCameraPermissionHint = tvCameraPermissionHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root that bind expects. addView
    // attaches it afterwards, and it throws a NullPointerException if attachToParent is true with
    // a null parent.
    View root = inflater.inflate(R$layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Eight lookups run in declaration order. For example, if only tv_camera_permission_hint is
      // absent, the first seven succeed and the error names that last id.
      id = R$id.btn_camera;
      ShapeableTextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R$id.camera;
      CameraKitView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R$id.iv_crop;
      AppCompatImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R$id.iv_gallery;
      AppCompatImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R$id.iv_preview;
      ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R$id.iv_take_photo;
      AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R$id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R$id.tv_camera_permission_hint;
      AppCompatTextView tvCameraPermissionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPermissionHint == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so a root of another class throws ClassCastException even when
      // all eight views were found.
      return new FragmentCameraBinding((ConstraintLayout) rootView, btnCamera, camera, ivCrop,
          ivGallery, ivPreview, ivTakePhoto, overlay, tvCameraPermissionHint);
    }
    // Uses the id left by the last assignment before the break to build a message with the
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
