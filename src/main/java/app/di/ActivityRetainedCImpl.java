package app.di;

import cache.ViewModelCache;
import provider.CachingProvider;
import provider.Provider;
import viewmodel.ViewModelCacheImpl;

/**
 * Retained component that hands out activity components and the view model cache.
 */
public final class ActivityRetainedCImpl
        extends ServiceComponentBase {
    public final ActivityRetainedCImpl self = this;
    public final SingletonCImpl singleton;

    public final Provider<ViewModelCache> cacheProvider;

    @Override
    public final ComponentPair getActivityComponentBuilder() {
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
        Object unset = CachingProvider.UNSET;
        // Wrap the provider so that it creates its value only once.
        if (!(provider instanceof CachingProvider)) {
            CachingProvider caching = new CachingProvider<>();
            caching.instance = CachingProvider.UNSET;
            caching.delegate = provider;
            provider = caching;
        }
        this.cacheProvider = provider;
    }

    @Override
    public final ViewModelCache getViewModelCache() {
        return cacheProvider.get();
    }

    public static final class CacheProvider<T>
            implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) (new ViewModelCacheImpl());
        }
    }
}
