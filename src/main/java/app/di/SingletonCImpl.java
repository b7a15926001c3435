/*
 * Implements the application-wide component. It keeps the context holder and lazily creates one
 * shared DataStoreManager from that holder's context. It also builds service and activity-retained
 * components that all point back to itself. Children are made fresh on each builder call, while
 * the data store is created on the first get and then reused.
 */
package app.di;

import android.content.Context;
import app.context.ContextHolder;
import app.datastore.DataStoreManager;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

public final class SingletonCImpl extends SingletonComponentBase {
    public final ContextHolder appModule;
    public final SingletonCImpl self = this;

    public final Provider<DataStoreManager> dataStoreManagerProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SingletonCImpl(ContextHolder appModule) {
        super();
        this.appModule = appModule;

        // On its own, this provider would build a new DataStoreManager on every get.
        Provider provider = new DataStoreManagerProvider<>(this);
        // Wrap the provider so that it creates its value only once.
        this.dataStoreManagerProvider = DoubleCheck.provider(provider);
    }

    @Override
    public final ServiceCBuilder getServiceComponentBuilder() {
        return new ServiceCBuilder(self);
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedCImpl(self);
            }
        };
    }

    @Override
    public final void injectApp() {
    }

    @Override
    public final Set<Boolean> getFlagSet() {
        // Always returns the empty set.
        return Collections.emptySet();
    }

    public static final class DataStoreManagerProvider<T> implements Provider<T> {
        public final SingletonCImpl singleton;

        public DataStoreManagerProvider(SingletonCImpl singleton
        ) {
            super();
            this.singleton = singleton;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // The context is read at the first get, not in the constructor. If it is null an
            // exception is thrown, and because nothing is stored, the next get tries again.
            Context context = singleton.appModule.context;
            if (context == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return (T) new DataStoreManager(context);
        }
    }
}
