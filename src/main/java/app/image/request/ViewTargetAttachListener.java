package app.image.request;

import android.view.View;

import androidx.annotation.MainThread;

import coil.request.ViewTargetRequestDelegate;

import kotlinx.coroutines.Job;

/**
 * Restarts the current request when the view is attached and disposes it when the view is detached.
 */
public final class ViewTargetAttachListener implements View.OnAttachStateChangeListener {
   public final View view;
   public ViewRequestManager requestManager;
   public Job pendingJob;
   public ViewTargetRequestDelegate delegate;
   public boolean attached;

   public ViewTargetAttachListener(View view) {
      this.view = view;
   }

   @Override
   @MainThread
   public final void onViewAttachedToWindow(View v) {
      // Does nothing until a delegate has been set.
      ViewTargetRequestDelegate delegate = this.delegate;
      if (delegate == null) {
         return;
      }
      this.attached = true;
      delegate.restart();
   }

   @Override
   @MainThread
   public final void onViewDetachedFromWindow(View v) {
      // Disposes the request but leaves the delegate set, so a later attach can still find it.
      ViewTargetRequestDelegate delegate = this.delegate;
      if (delegate != null) {
         delegate.dispose();
      }
   }
}
