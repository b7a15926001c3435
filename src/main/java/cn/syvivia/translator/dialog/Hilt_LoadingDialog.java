/*
 * Gives BaseDialog a Hilt fragment component. On attach it wraps the host context in a
 * component-aware ContextWrapper and builds the component once. getContext, layout inflation and
 * the default ViewModel factory are then routed through Hilt. initComponentManager must run before
 * getContext can return the wrapper; both onAttach overloads call it, and getContext calls it too.
 * The injected flag limits component creation to the first attach of an instance.
 */
package cn.syvivia.translator.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.fragment.FragmentContextFix;

import cn.syvivia.translator.base.BaseDialog;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoadingDialog<VB extends ViewBinding> extends BaseDialog<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created once by initComponentManager and handed out by getContext.
     */
    public ContextWrapper componentManager;

    /**
     * When true, getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean disableGetContext;

    /**
     * Volatile so the double-checked locking in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentHolder;

    /**
     * Lock used only to guard the lazy creation of componentHolder.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Set on the first onAttach so that a second overload call does not build the component again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unsynchronized check skips the lock once the holder exists; the second check inside
        // stops two racing threads from both creating one.
        if (componentHolder == null) {
            synchronized (componentManagerLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    public final void initComponentManager() {
        // Runs once per instance; later calls keep the existing wrapper and flag.
        if (componentManager == null) {
            Context onGetContext = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(onGetContext, this);
            disableGetContext = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // Allows the first attach, when no wrapper exists yet, or a reattach to the same activity;
        // a different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            // LoadingDialog has no fields to inject; this builds its component.
            generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a Hilt wrapper makes views inflated by the dialog see the
        // component-aware context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            // LoadingDialog has no fields to inject; this builds its component.
            generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, the base context is null, and unless the fix is disabled this returns
        // null instead of the stale wrapper; otherwise the wrapper is created if needed and
        // returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply ViewModels, falling back to the base
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
