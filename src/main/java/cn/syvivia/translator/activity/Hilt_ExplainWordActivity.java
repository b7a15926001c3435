package cn.syvivia.translator.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.syvivia.translator.base.BaseActivity;

import activity.ExplainWordContextListener;

import p3.a_2;
import p3.g_2;

import s3.b;

public abstract class Hilt_ExplainWordActivity<VB extends ViewBinding> extends BaseActivity<VB> implements b {
  /**
   * Volatile so the double-checked creation below publishes a fully built manager to other
   * threads.
   */
  public volatile a_2 componentManager;

  public final Object componentLock = new Object();
  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  public Hilt_ExplainWordActivity() {
    super();
    // The listener runs once a context is attached, which happens before onCreate.
    addOnContextAvailableListener(new ExplainWordContextListener(this));
  }

  public g_2 viewModelComponent;

  @Override
  @CallSuper
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped when the application does not implement b, leaving viewModelComponent null.
    if (getApplication() instanceof b) {
      viewModelComponent = getComponentManager().c();
      if (viewModelComponent.a()) {
        viewModelComponent.a = getDefaultViewModelCreationExtras();
      }
    }

  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (viewModelComponent != null) {
      // Drops the creation extras so they do not outlive the activity.
      viewModelComponent.a = null;
    }
  }

  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return o3.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }
}
