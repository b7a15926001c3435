/*
 * Generic reply envelope with a status code, message, description and payload of type T. The
 * constructor sets 200 and empty strings, and getData() returns null if nothing assigns data.
 */
package cn.syvivia.translator.api.response;

import androidx.annotation.Keep;

@Keep
public final class HttpResponse<T> {
   private final int code;

   private final String message;

   private final String description;

   private T data;

   public HttpResponse() {
      this.code = 200;
      this.message = "";
      this.description = "";
   }

   public final int getCode() {
      return this.code;
   }

   public final String getDescription() {
      return this.description;
   }

   public final T getData() {
      return this.data;
   }

   public final String getMessage() {
      return this.message;
   }
}
