/*
 * Each call to build() wraps the stored parents in a new ViewModelCImpl, so every view model
 * request gets its own component and its own set of providers.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * View model component builder passed to DefaultViewModelFactories' InternalFactoryFactory; holds
 * both parent components.
 */
public final class ViewModelCBuilder
        implements ViewModelComponentBuilder {
    public final SingletonCImpl singleton;

    public final ActivityRetainedCImpl retained;

    public ViewModelCBuilder(
            SingletonCImpl singleton,
            ActivityRetainedCImpl retained) {
        this.singleton = singleton;
        this.retained = retained;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // The handle is not stored anywhere; returning this only lets callers chain the setters
        // before build().
        return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The lifecycle is not stored either, so nothing built here can observe it.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Only the two parents reach the new component.
        return new ViewModelCImpl(singleton, retained);
    }
}
