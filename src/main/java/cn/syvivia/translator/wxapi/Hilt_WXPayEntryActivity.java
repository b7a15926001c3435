/*
 * Base activity giving the WeChat payment screen Hilt injection. It registers a context-available
 * listener at construction, builds one ActivityComponentManager on first demand and serves
 * generatedComponent from it, and pairs onCreate with onDestroy around a saved-state holder.
 * onCreate is final here, so a subclass must do its startup work in later callbacks such as
 * onPostCreate.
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

import listener.WXPayContextListener;

public abstract class Hilt_WXPayEntryActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * volatile so a manager created under the lock by one thread is seen fully built by the
     * unlocked read in another.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_WXPayEntryActivity() {
        addOnContextAvailableListener(new WXPayContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Checks once without the lock and again inside it, so after the first creation no caller
     * blocks and no second manager is made.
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
        // View models requested from this activity go through Hilt's factory, which receives the
        // superclass default factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without a generated Application there is no holder, and savedStateHandleHolder remains null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder createHolder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = createHolder;
            // Creation extras are set only while the holder reports invalid, so a holder that is
            // already valid keeps what it has.
            if (createHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read once into a local; clear runs only when onCreate stored a holder.
        SavedStateHandleHolder activityComponentHolder = this.savedStateHandleHolder;
        if (activityComponentHolder != null) {
            activityComponentHolder.clear();
        }
    }
}
