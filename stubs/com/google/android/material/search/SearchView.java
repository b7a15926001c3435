// Stand-in for com.google.android.material.search.SearchView (Material 1.8+, newer than the
// Material served here), as far as the touch hook activity.ConversationTouchListener names.
package com.google.android.material.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public class SearchView extends FrameLayout {
  public SearchView(Context context) {
    super(context);
  }

  /** Whether the window neither resizes nor pans for the keyboard. */
  public boolean isAdjustNothingSoftInputMode() {
    Context context = getContext();
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context instanceof Activity
        && (((Activity) context).getWindow().getAttributes().softInputMode
            & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
            == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
  }

  /** Clears the focus and hides the keyboard. */
  public void clearFocusAndHideKeyboard() {
    clearFocus();
    InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
    if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
  }
}
