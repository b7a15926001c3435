package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * View model builder passed to HiltViewModelFactory2.Factory; holds both parent components.
 */
public final class SwitchingProvider
        implements ViewModelComponentBuilder {
    public final SingletonCImpl singleton;

    public final ActivityRetainedCImpl retained;

    public SwitchingProvider(
            SingletonCImpl singleton,
            ActivityRetainedCImpl retained) {
        this.singleton = singleton;
        this.retained = retained;
    }

    @Override
    public SwitchingProvider savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public SwitchingProvider viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelFactory(singleton, retained);
    }
}
