package cn.syvivia.translator.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.syvivia.translator.base.BaseActivity;

import activity.PinYinShowContextListener;

import p3.a_2;
import p3.g_2;

import s3.b;

public abstract class Hilt_PinYinShowActivity<VB extends ViewBinding> extends BaseActivity<VB> implements b {
    public g_2 extrasHolder;
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_PinYinShowActivity() {
        super();
        // Registered in the constructor so the listener exists before onCreate dispatches context
        // availability.
        addOnContextAvailableListener(new PinYinShowContextListener(this));
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    public final a_2 getComponentManager() {
        // The second check under the lock keeps racing threads to a single instance; volatile
        // makes the assignment visible to them.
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
        // If the application does not implement b, extrasHolder is never set, hence the null check
        // in onDestroy.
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
            // Clears the creation extras stored in onCreate so the holder does not keep them past
            // destruction.
            holder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o3.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
