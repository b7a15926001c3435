/*
 * Base fragment that adds Hilt injection to a view-binding BaseFragment. Whichever onAttach
 * overload runs first builds a context wrapper from the host context. That overload then injects
 * exactly once, guarded by injected, by casting the lazily built component to CameraListener.
 * getContext and the layout inflater both hand out Hilt context wrappers in place of the raw host
 * context. The Activity overload also rejects a second attach to a different activity, because the
 * wrapper built for the first one is kept.
 */
package cn.syvivia.translator.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.syvivia.translator.base.BaseFragment;

import callback.CameraListener;

import app.fragment.FragmentContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CameraFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before the component is used, so repeated onAttach calls from either overload inject
   * at most once per instance.
   */
  public boolean injected = false;

  /**
   * Returns the generated component, creating the component manager on first use.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper contextWrapper;

  /**
   * Set together with the wrapper. When true, getContext keeps returning the stored wrapper after
   * the host context is gone instead of null.
   */
  public boolean contextAvailable;

  /**
   * Runs its body only once: the wrapper and flag come from the first host context seen and are
   * never refreshed. That is why reattaching to another activity is checked for in
   * onAttach(Activity).
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextAvailable = FragmentContextFix.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails fast when a wrapper already exists and FragmentComponentManager.c of it is not this activity, the
    // retained-fragment case the message names.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The component must implement CameraListener; otherwise this cast throws ClassCastException
      // during attach.
      CameraListener listener = (CameraListener) generatedComponent();
      CameraFragment fragment = (CameraFragment) this;
      listener.bindCamera();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      CameraListener listener = (CameraListener) generatedComponent();
      CameraFragment fragment = (CameraFragment) this;
      listener.bindCamera();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get an ContextWrapper wrapper as their context instead of the bare host context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Null is returned only when the fragment has no host context and the flag is false. The flag
    // can only be true once a wrapper exists, so the wrapper returned below is never built from a
    // missing context in that case.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Fragment ViewModels are created through Hilt's fragment factory, which wraps the superclass
    // default.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
