package cn.syvivia.translator.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import activity.SplashContextListener;

import p3.a_2;
import p3.g_2;

import s3.b;

public abstract class Hilt_SplashActivity extends AppCompatActivity implements b {
    public g_2 extrasHolder;
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        super();
        // Registered in the constructor so the listener exists before onCreate dispatches context
        // availability.
        addOnContextAvailableListener(new SplashContextListener(this));
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    public final a_2 getComponentManager() {
        // Checked again under the lock so racing threads still create only one instance; volatile
        // publishes it to other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Unlike the other callbacks here, onCreate is not final; an override must call super so the
     * extras step still runs.
     */
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an application implementing b, extrasHolder stays null for onDestroy.
        if (getApplication() instanceof b) {
            g_2 holder = getComponentManager().c();
            this.extrasHolder = holder;
            if (holder.a()) {
                this.extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        g_2 holder = this.extrasHolder;
        if (holder != null) {
            holder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o3.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
