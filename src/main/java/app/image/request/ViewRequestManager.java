/*
 * Request handle bound to a view; its deferred result is volatile, so updates are visible across
 * threads.
 */
package app.image.request;

import android.view.View;

import kotlinx.coroutines.Deferred;

public final class ViewRequestManager implements RequestHandle {
   public final View view;
   public volatile Deferred<? extends ImageResult> requestState;

   public ViewRequestManager(View view, Deferred scope) {
      this.view = view;
   }
}
