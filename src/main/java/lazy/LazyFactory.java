package lazy;

import kotlin.jvm.functions.Function0;

/** Makes the view models' lazy values. */
public final class LazyFactory {
    public static LazyValue create(Function0<?> initializer) {
        return new LazyValue(initializer);
    }
}
