package cn.syvivia.translator.douyinapi;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import listener.ContextAvailableListener;

import p3.a_2;
import p3.g_2;

import s3.b;

/**
 * Implemented as b; onCreate only takes the component manager's holder when the application also
 * implements b.
 */
public abstract class Hilt_DouYinEntryActivity extends AppCompatActivity implements b {

    public g_2 creationExtrasHolder;

    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_DouYinEntryActivity() {
        super();
        // Registered in the constructor, before any lifecycle callback of this activity runs.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hand the creation extras to the holder only when the application provides components.
        if (getApplication() instanceof b) {
            creationExtrasHolder = getComponentManager().c();
            if (creationExtrasHolder.a()) {
                creationExtrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not a b, because onCreate then skips the assignment.
        if (creationExtrasHolder != null) {
            // Dropping the extras at destroy keeps the holder from holding them past this
            // activity.
            creationExtrasHolder.a = null;
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o3.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

}
