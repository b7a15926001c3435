package app.di;

/**
 * Carries the singleton and retained components needed to build an activity component.
 */
public final class ComponentPair {
    public final SingletonCImpl singleton;
    public final ActivityRetainedCImpl retained;

    public ComponentPair(SingletonCImpl singleton, ActivityRetainedCImpl retained) {
        this.singleton = singleton;
        this.retained = retained;
    }
}
