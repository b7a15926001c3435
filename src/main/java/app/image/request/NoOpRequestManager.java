package app.image.request;

import coroutines.DeferredTask;
import coroutines.PendingResult;

/**
 * requestState starts null and is set only from outside this class.
 */
public final class NoOpRequestManager implements RequestHandle {
   public PendingResult<RequestData> requestState;

   public NoOpRequestManager(DeferredTask scope) {
   }
}
