package app.di;

import android.content.Context;
import app.context.ContextHolder;
import collect.FlagKeys;
import collect.FlagSet;
import app.datastore.DataStoreManager;
import provider.CachingProvider;
import provider.Provider;

/**
 * App-wide component holding the application context module.
 */
public final class SingletonCImpl extends ViewComponentBase {
    public final ContextHolder appModule;
    public final SingletonCImpl self = this;

    public final Provider<DataStoreManager> networkProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SingletonCImpl(ContextHolder appModule) {
        super();
        this.appModule = appModule;

        // The context is read only in get, so a null context fails on first use rather than here.
        Provider provider = new NetworkClientProvider<>(this);
        Object unset = CachingProvider.UNSET;
        // Wrap the provider so that it creates its value only once.
        if (!(provider instanceof CachingProvider)) {
            CachingProvider caching = new CachingProvider<>();
            caching.instance = CachingProvider.UNSET;
            caching.delegate = provider;
            provider = caching;
        }
        this.networkProvider = provider;
    }

    @Override
    public final ServiceCImpl getServiceComponentBuilder() {
        return new ServiceCImpl(self);
    }

    @Override
    public final void injectApp() {
    }

    @Override
    public final FlagSet getFlagSet() {
        int defaultSize = FlagKeys.DEFAULT_SIZE;
        // Always returns FlagSet.EMPTY.
        return FlagSet.EMPTY;
    }

    public static final class NetworkClientProvider<T> implements Provider<T> {
        public final SingletonCImpl singleton;

        public NetworkClientProvider(SingletonCImpl singleton
        ) {
            super();
            this.singleton = singleton;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            Context context = singleton.appModule.context;
            if (context == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return (T) new DataStoreManager(context);
        }
    }
}
