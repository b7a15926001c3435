/*
 * Builds activity components from the singleton and retained components fixed at construction;
 * activity() keeps the same builder, and build() combines the two.
 */
package app.di;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Carries the singleton and retained components needed to build an activity component.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singleton;
    public final ActivityRetainedCImpl retained;

    public ActivityCBuilder(SingletonCImpl singleton, ActivityRetainedCImpl retained) {
        this.singleton = singleton;
        this.retained = retained;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        // The activity is not stored, so the built component depends only on the two held
        // components.
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each call creates a new component sharing the same two instances.
        return new ActivityComponentImpl(singleton, retained);
    }
}
