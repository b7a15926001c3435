/*
 * Enumerates cache policies as pairs of read and write flags: ENABLED allows both, READ_ONLY only
 * reading, WRITE_ONLY only writing, and DISABLED neither.
 */
package app.image.request;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CachePolicy {
   ENABLED(true, true),
   READ_ONLY(true, false),
   WRITE_ONLY(false, true),
   DISABLED(false, false);

   /**
    * Built once from values(), so getEntries returns the same list in declaration order.
    */
   private static final EnumEntries<CachePolicy> $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final boolean readEnabled;
   private final boolean writeEnabled;

   private CachePolicy(boolean readEnabled, boolean writeEnabled) {
      this.readEnabled = readEnabled;
      this.writeEnabled = writeEnabled;
   }

   public static EnumEntries<CachePolicy> getEntries() {
      return $ENTRIES;
   }

   public final boolean getReadEnabled() {
      return this.readEnabled;
   }

   public final boolean getWriteEnabled() {
      return this.writeEnabled;
   }
}
