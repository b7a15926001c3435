package app.di;

import delegate.ViewModelDelegate;

/**
 * View model builder passed to HiltViewModelFactory2.Factory; holds both parent components.
 */
public final class SwitchingProvider
        implements ViewModelDelegate {
    public final SingletonCImpl singleton;

    public final ActivityRetainedCImpl retained;

    public SwitchingProvider(
            SingletonCImpl singleton,
            ActivityRetainedCImpl retained) {
        this.singleton = singleton;
        this.retained = retained;
    }
}
