/*
 * Holds a Kotlin Lazy whose initializer must yield a MutableLiveData. Each accessor forces it, so
 * the first getValue, setValue or observe creates the instance and later calls reuse it.
 */
package lazy;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A view model's MutableLiveData, made on first use; its value is read, set and observed through this. */
public final class LazyValue {
    private final Lazy<Object> lazy;

    public LazyValue(Function0<?> initializer) {
        lazy = LazyKt.lazy(initializer::invoke);
    }

    @SuppressWarnings("unchecked")
    private MutableLiveData<Object> liveData() {
        // Unchecked cast: an initializer that returns anything else fails here on first access.
        return (MutableLiveData<Object>) lazy.getValue();
    }

    public Object getValue() {
        return liveData().getValue();
    }

    public void setValue(Object value) {
        // MutableLiveData.setValue must run on the main thread.
        liveData().setValue(value);
    }

    public void observe(LifecycleOwner owner, Function1<Object, ?> onChanged) {
        liveData().observe(owner, onChanged::invoke);
    }
}
