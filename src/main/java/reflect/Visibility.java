package reflect;

import util.CoroutineLaunchKt;

import enums.EnumEntries;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    /**
     * Built once from values() at class init; getEntries always returns this instance.
     */
    private static final EnumEntries<Visibility> $ENTRIES = CoroutineLaunchKt.entriesOf(values());

    public static EnumEntries<Visibility> getEntries() {
        return $ENTRIES;
    }
}
