/*
 * Single shared marker instance whose toString returns a fixed qualified name.
 */
package app.image.request;

public final class NullRequestData {
   public static final NullRequestData INSTANCE = new NullRequestData();

   @Override
   public final String toString() {
      return "coil.request.NullRequestData";
   }
}
