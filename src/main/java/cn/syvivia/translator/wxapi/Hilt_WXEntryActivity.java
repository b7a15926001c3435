/*
 * Base activity that hooks a WeChat entry screen into Hilt injection. Its constructor registers a
 * context-available listener, and one ActivityComponentManager is created on first demand to serve
 * generatedComponent. onCreate takes a saved-state holder from that manager when the Application
 * is a GeneratedComponentManager, and onDestroy clears it, so the holder lives exactly as long as
 * the activity.
 */
package cn.syvivia.translator.wxapi;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import listener.WXEntryContextListener;

public abstract class Hilt_WXEntryActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Sole monitor for creating componentManager, so concurrent first calls build only one
     * manager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * volatile so the unlocked null check in getComponentManager sees a fully constructed manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_WXEntryActivity() {
        addOnContextAvailableListener(new WXEntryContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager is set, and the
     * inner one stops two threads that both saw null from each making a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models for this activity are resolved through Hilt,
        // with the default factory used for others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            // A holder is made only when the Application takes part in injection; otherwise
            // savedStateHandleHolder stays null and onDestroy skips it.
            SavedStateHandleHolder createHolder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = createHolder;
            if (createHolder.isInvalid()) {
                // Extras are attached only while the holder has none.
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentHolder = this.savedStateHandleHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }
}
