package lazy;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A view model's LiveData made on first use (kotlin.Lazy), observed through it. */
public final class LazyValue implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public LazyValue(Function0<?> initializer) {
        lazy = LazyKt.lazy(initializer::invoke);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @SuppressWarnings("unchecked")
    public void observe(LifecycleOwner owner, Function1<Object, ?> onChanged) {
        ((LiveData<Object>) getValue()).observe(owner, onChanged::invoke);
    }
}
