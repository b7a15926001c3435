package cn.syvivia.translator.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.syvivia.translator.base.BaseFragment;

import app.callback.TranslateListener;

import app.fragment.a_2;

import p3.f_2;
import p3.h_2;

import s3.b;

import util.CoroutineLaunchKt;

public abstract class Hilt_TranslateFragment<VB extends ViewBinding> extends BaseFragment<VB> implements b {
  public volatile f_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Returns the generated component, creating the component manager on first use.
   */
  @Override
  public final Object a() {
    // Double-checked: the unlocked read skips the lock after creation, and the inner check stops
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new f_2(this);
        }
      }
    }
    return componentManager.a();
  }

  public h_2 contextWrapper;

  public boolean contextAvailable;

  public final void initContextWrapper() {
    // Built at most once, keeping the first host context; contextAvailable is recorded at the same
    // moment.
    if (contextWrapper == null) {
      contextWrapper = new h_2(super.getContext(), this);
      this.contextAvailable = a_2.a(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    h_2 wrapper = contextWrapper;
    // Fails fast when a wrapper already exists and f_2.c of it is not this activity, the
    // retained-fragment case the message names.
    CoroutineLaunchKt.checkState(
            wrapper == null || f_2.c(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initContextWrapper();
    // The framework's onAttach(Context) calls onAttach(Activity) when there is a host activity, so
    // both overloads can run; the flag binds only once.
    if (!injected) {
      injected = true;
      ((TranslateListener) a()).bindTranslate((TranslateFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TranslateListener) a()).bindTranslate((TranslateFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get an h_2 wrapper as their context instead of the bare host context.
    return layoutInflater.cloneInContext(new h_2(
        layoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only while detached and no available context was recorded; otherwise always the
    // wrapper.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return o3.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
