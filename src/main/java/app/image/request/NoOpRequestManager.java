/*
 * Request handle whose only state is a settable deferred image result.
 */
package app.image.request;

import kotlinx.coroutines.Deferred;

public final class NoOpRequestManager implements RequestHandle {
   public Deferred<ImageResult> requestState;

   public NoOpRequestManager(Deferred scope) {
   }
}
