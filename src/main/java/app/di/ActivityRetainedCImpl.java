package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Retained component that hands out activity components and the view model cache.
 */
public final class ActivityRetainedCImpl
        extends ActivityRetainedComponentBase {
    public final ActivityRetainedCImpl self = this;
    public final SingletonCImpl singleton;

    public final Provider<ActivityRetainedLifecycle> lifecycleProvider;

    @Override
    public final ActivityCBuilder activityComponentBuilder() {
        // Returns a new builder on each call, while both references stay the same.
        return new ActivityCBuilder(singleton, self);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ActivityRetainedCImpl(SingletonCImpl singleton
    ) {
        super();
        this.singleton = singleton;

        // RetainedLifecycleProvider builds a new RetainedLifecycleImpl on every get, so callers go
        // through the wrapper below.
        Provider provider = new RetainedLifecycleProvider<>();
        // Wrap the provider so that it creates its value only once.
        this.lifecycleProvider = DoubleCheck.provider(provider);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    public static final class RetainedLifecycleProvider<T>
            implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) (new RetainedLifecycleImpl());
        }
    }
}
