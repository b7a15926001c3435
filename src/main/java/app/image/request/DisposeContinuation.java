package app.image.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import coil.request.ViewTargetRequestDelegate;

import continuation.SuspendCallback;
import continuation.InterceptedArityLambda;
import coroutineimpl.SuspendDebugInfo;
import coroutines.LaunchScope;
import functions.TwoArgFunction;
import intrinsics.SuspendState;
import runtime.ResultChecks;
import runtime.VoidResult;
import target.RequestTarget;

@SuspendDebugInfo(
   c = "coil.request.ViewTargetRequestManager$dispose$1",
   f = "ViewTargetRequestManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DisposeContinuation extends InterceptedArityLambda
    implements TwoArgFunction {

   public final ViewTargetAttachListener target;

   public DisposeContinuation(ViewTargetAttachListener target, SuspendCallback<? super DisposeContinuation> completion) {
      super(2, (SuspendCallback) completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      // Rethrows a failed result before any teardown takes place.
      ResultChecks.throwOnFailure(result);
      ViewTargetAttachListener target = this.target;
      ViewTargetRequestDelegate delegate = target.delegate;
      if (delegate != null) {
         delegate.e.cancel(null);
         RequestTarget requestTarget = delegate.c;
         boolean isObserver = requestTarget instanceof LifecycleObserver;
         Lifecycle lifecycle = delegate.d;
         // The target is removed only if it is a LifecycleObserver; the delegate itself is always
         // removed.
         if (isObserver) {
            lifecycle.removeObserver((LifecycleObserver) requestTarget);
         }
         lifecycle.removeObserver(delegate);
      }
      // Cleared even when already null, so a later attach finds no delegate and returns early.
      target.delegate = null;
      return VoidResult.INSTANCE;
   }

   @Override
   public final SuspendCallback<VoidResult> create(Object value, SuspendCallback<?> completion) {
      return (SuspendCallback<VoidResult>) (SuspendCallback) new DisposeContinuation(target, (SuspendCallback) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // create builds a new instance for each invocation, so separate runs share no state.
      return ((DisposeContinuation) (Object) this.create((LaunchScope) scope, (SuspendCallback) completion)).invokeSuspend(VoidResult.INSTANCE);
   }
}
