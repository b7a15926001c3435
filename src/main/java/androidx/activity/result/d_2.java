package androidx.activity.result;

import kotlin.Lazy;

/** The shrunk name under which the view models make their lazy values by index (MiscHelpers.createAdapter). */
public final class d_2 {
    public static Lazy<?> q(int type) {
        return MiscHelpers.createAdapter(type);
    }
}
