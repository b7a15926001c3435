package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Retained component that hands out activity components and the view model cache.
 */
public final class ActivityRetainedCImpl
        extends ServiceComponentBase {
    public final ActivityRetainedCImpl self = this;
    public final SingletonCImpl singleton;

    public final Provider<ActivityRetainedLifecycle> cacheProvider;

    @Override
    public final ComponentPair activityComponentBuilder() {
        // Returns a new pair on each call, while both references stay the same.
        return new ComponentPair(singleton, self);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ActivityRetainedCImpl(SingletonCImpl singleton
    ) {
        super();
        this.singleton = singleton;

        // CacheProvider builds a new ViewModelCacheImpl on every get, so callers go through the
        // wrapper below.
        Provider provider = new CacheProvider<>();
        // Wrap the provider so that it creates its value only once.
        this.cacheProvider = DoubleCheck.provider(provider);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return cacheProvider.get();
    }

    public static final class CacheProvider<T>
            implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) (new RetainedLifecycleImpl());
        }
    }
}
