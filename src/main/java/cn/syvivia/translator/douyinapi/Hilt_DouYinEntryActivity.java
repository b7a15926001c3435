/*
 * Base activity that wires Hilt dependency injection into an AppCompatActivity. The constructor
 * registers a context-available listener. The component manager is built lazily and shared by
 * generatedComponent and onCreate. onCreate and onDestroy bracket the lifetime of the saved-state
 * holder. ViewModels requested from the activity go through Hilt's activity factory, which wraps
 * the superclass default factory.
 */
package cn.syvivia.translator.douyinapi;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import listener.DouYinEntryContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented as b; onCreate only takes the component manager's holder when the application also
 * implements GeneratedComponentManager<Object>.
 */
public abstract class Hilt_DouYinEntryActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Assigned only in onCreate and only when the application supplies components, so it stays
     * null otherwise; onDestroy checks for that null before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so the double-checked locking in getComponentManager hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_DouYinEntryActivity() {
        super();
        // Added in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new DouYinEntryContextListener(this));
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hand the creation extras to the holder only when the application provides components.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a holder that
            // already holds extras keeps them.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The unlocked null check skips the lock after the first creation. The second check inside the
     * lock stops two racing threads from each building a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as the default it falls back on.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

}
