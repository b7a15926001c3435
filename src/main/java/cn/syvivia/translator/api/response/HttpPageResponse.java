/*
 * Holds a paged reply. After the no-argument constructor, code is 200, msg and description are
 * empty, and data, a PageBean of T, is null. Only getters are exposed.
 */
package cn.syvivia.translator.api.response;

import androidx.annotation.Keep;

@Keep
public final class HttpPageResponse<T> {
   private final int code;

   private final String msg;

   private final String description;

   private PageBean<T> data;

   public HttpPageResponse() {
      this.code = 200;
      this.msg = "";
      this.description = "";
   }

   public final int getCode() {
      return this.code;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getMsg() {
      return this.msg;
   }

   public final PageBean<T> getData() {
      return this.data;
   }
}
