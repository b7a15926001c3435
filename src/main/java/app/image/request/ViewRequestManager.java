package app.image.request;

import android.view.View;

import coroutines.DeferredTask;
import coroutines.PendingResult;

public final class ViewRequestManager implements RequestHandle {
   public final View view;
   /**
    * Volatile, so a state written on one thread is visible to readers on other threads.
    */
   public volatile PendingResult<? extends RequestData> requestState;

   public ViewRequestManager(View view, DeferredTask scope) {
      this.view = view;
   }
}
