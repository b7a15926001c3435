package app.image.request;

import android.view.View;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import coil.request.ViewTargetRequestDelegate;

import coroutines.CancellableJob;
import target.RequestTarget;

/**
 * Restarts the current request when the view is attached and disposes it when the view is detached.
 */
public final class ViewTargetAttachListener implements View.OnAttachStateChangeListener {
   public final View view;
   public ViewRequestManager requestManager;
   public CancellableJob pendingJob;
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
      delegate.a.c(delegate.b);
   }

   @Override
   @MainThread
   public final void onViewDetachedFromWindow(View v) {
      // Runs the same teardown as DisposeContinuation but leaves the delegate set, so a later
      // attach can still find it.
      ViewTargetRequestDelegate delegate = this.delegate;
      if (delegate != null) {
         delegate.e.cancel(null);
         RequestTarget requestTarget = delegate.c;
         boolean isObserver = requestTarget instanceof LifecycleObserver;
         Lifecycle lifecycle = delegate.d;
         // Removes the target only when it is a LifecycleObserver, then always removes the
         // delegate.
         if (isObserver) {
            lifecycle.removeObserver((LifecycleObserver) requestTarget);
         }
         lifecycle.removeObserver(delegate);
      }
   }
}
