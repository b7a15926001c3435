package cn.syvivia.translator.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.syvivia.translator.base.BaseActivity;

import activity.MyCollectionContextListener;

import p3.a_2;
import p3.g_2;

import s3.b;

public abstract class Hilt_MyCollectionActivity<VB extends ViewBinding> extends BaseActivity<VB> implements b {
    public g_2 extrasHolder;
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MyCollectionActivity() {
        super();
        // Registered in the constructor so the listener exists before onCreate dispatches context
        // availability.
        addOnContextAvailableListener(new MyCollectionContextListener(this));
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

    @CallSuper
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application does not implement b, extrasHolder stays null, which onDestroy
        // allows for.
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
            // Drops the stored creation extras so the holder no longer keeps this activity's.
            holder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o3.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
