/*
 * Maps the fourteen required views of the activity_main layout to final fields: four
 * CheckableImageView, four AppCompatCheckedTextView, five LinearLayoutCompat and one ViewPager2.
 * inflate builds the tree from R$layout.activity_main and passes its root to bind. bind looks up
 * every child by ID in a fixed order and returns the binding only when all are found; otherwise it
 * throws, naming the first missing ID. The private constructor sets each field once, so the
 * binding always refers to the tree it was built from.
 */
package cn.syvivia.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvivia.translator.view.CheckableImageView;

import com.github.garvito.view.ShapeableConstraintLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root, held with its concrete type so callers of getRoot need no cast.
   */
  @NonNull
  private final ShapeableConstraintLayout rootView;

  @NonNull
  public final CheckableImageView civCamera;

  @NonNull
  public final CheckableImageView civConversation;

  @NonNull
  public final CheckableImageView civMine;

  @NonNull
  public final CheckableImageView civTranslate;

  @NonNull
  public final AppCompatCheckedTextView ctvCamera;

  @NonNull
  public final AppCompatCheckedTextView ctvConversation;

  @NonNull
  public final AppCompatCheckedTextView ctvMine;

  @NonNull
  public final AppCompatCheckedTextView ctvTranslate;

  /**
   * Declared as LinearLayoutCompat, and the lookup below assigns the view with ID fl_bottom to
   * that type. That view must therefore be a LinearLayoutCompat, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat flBottom;

  @NonNull
  public final LinearLayoutCompat llCamera;

  @NonNull
  public final LinearLayoutCompat llConversation;

  @NonNull
  public final LinearLayoutCompat llMine;

  @NonNull
  public final LinearLayoutCompat llTranslate;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only path to an instance. The arguments are stored unchecked, relying
   * on bind to pass only views it found.
   */
  private ActivityMainBinding(@NonNull ShapeableConstraintLayout rootView,
      @NonNull CheckableImageView civCamera, @NonNull CheckableImageView civConversation,
      @NonNull CheckableImageView civMine, @NonNull CheckableImageView civTranslate,
      @NonNull AppCompatCheckedTextView ctvCamera, @NonNull AppCompatCheckedTextView ctvConversation,
      @NonNull AppCompatCheckedTextView ctvMine, @NonNull AppCompatCheckedTextView ctvTranslate,
      @NonNull LinearLayoutCompat flBottom, @NonNull LinearLayoutCompat llCamera,
      @NonNull LinearLayoutCompat llConversation, @NonNull LinearLayoutCompat llMine,
      @NonNull LinearLayoutCompat llTranslate, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.civCamera = civCamera;
    this.civConversation = civConversation;
    this.civMine = civMine;
    this.civTranslate = civTranslate;
    this.ctvCamera = ctvCamera;
    this.ctvConversation = ctvConversation;
    this.ctvMine = ctvMine;
    this.ctvTranslate = ctvTranslate;
    this.flBottom = flBottom;
    this.llCamera = llCamera;
    this.llConversation = llConversation;
    this.llMine = llMine;
    this.llTranslate = llTranslate;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ShapeableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so layout attributes on the layout's root
    // element have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent only supplies
    // layout params, and adding happens below, so the returned View is the layout's root rather
    // than the parent.
    View root = inflater.inflate(R$layout.activity_main, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup being tried. After a break it still holds the ID that failed,
    // which the error message reports.
    int id;
    // Any failed lookup breaks out of this block past the return, so the code after the block runs
    // only when a view is missing.
    missingId: {
      id = R$id.civ_camera;
      // Returns null when no view under rootView has this ID. A view of another class with this ID
      // throws ClassCastException at this assignment.
      CheckableImageView civCamera = ViewBindings.findChildViewById(rootView, id);
      if (civCamera == null) {
        break missingId;
      }

      id = R$id.civ_conversation;
      CheckableImageView civConversation = ViewBindings.findChildViewById(rootView, id);
      if (civConversation == null) {
        break missingId;
      }

      id = R$id.civ_mine;
      CheckableImageView civMine = ViewBindings.findChildViewById(rootView, id);
      if (civMine == null) {
        break missingId;
      }

      id = R$id.civ_translate;
      CheckableImageView civTranslate = ViewBindings.findChildViewById(rootView, id);
      if (civTranslate == null) {
        break missingId;
      }

      id = R$id.ctv_camera;
      AppCompatCheckedTextView ctvCamera = ViewBindings.findChildViewById(rootView, id);
      if (ctvCamera == null) {
        break missingId;
      }

      id = R$id.ctv_conversation;
      AppCompatCheckedTextView ctvConversation = ViewBindings.findChildViewById(rootView, id);
      if (ctvConversation == null) {
        break missingId;
      }

      id = R$id.ctv_mine;
      AppCompatCheckedTextView ctvMine = ViewBindings.findChildViewById(rootView, id);
      if (ctvMine == null) {
        break missingId;
      }

      id = R$id.ctv_translate;
      AppCompatCheckedTextView ctvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ctvTranslate == null) {
        break missingId;
      }

      // Only the first missing view is reported. For example, if fl_bottom is absent, the eight
      // civ and ctv lookups succeed first. The break then leaves id at R$id.fl_bottom, and later
      // views such as view_pager_2 are never looked up.
      id = R$id.fl_bottom;
      LinearLayoutCompat flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R$id.ll_camera;
      LinearLayoutCompat llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R$id.ll_conversation;
      LinearLayoutCompat llConversation = ViewBindings.findChildViewById(rootView, id);
      if (llConversation == null) {
        break missingId;
      }

      id = R$id.ll_mine;
      LinearLayoutCompat llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R$id.ll_translate;
      LinearLayoutCompat llTranslate = ViewBindings.findChildViewById(rootView, id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R$id.view_pager_2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ShapeableConstraintLayout.
      return new ActivityMainBinding((ShapeableConstraintLayout) rootView, civCamera,
          civConversation, civMine, civTranslate, ctvCamera, ctvConversation, ctvMine, ctvTranslate,
          flBottom, llCamera, llConversation, llMine, llTranslate, viewPager2);
    }
    // Turns the numeric ID into its package:type/entry name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
