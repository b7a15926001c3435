/*
 * Abstract activity base that joins dependency injection to the activity lifecycle. Its
 * constructor registers an AboutContextListener, and getComponentManager builds a single
 * ActivityComponentManager on first use. onCreate obtains the SavedStateHandleHolder from that
 * manager after the superclass has finished, and onDestroy clears the holder. View models come
 * from a factory that wraps the superclass default.
 */
package cn.syvivia.translator.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cn.syvivia.translator.base.BaseActivity;

import activity.AboutContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AboutActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that seeing a non-null manager also guarantees seeing it fully built; the first,
   * unlocked check in getComponentManager needs this.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();
  /**
   * Double-checked locking: the lock is taken only while the field is null, and the second check
   * prevents two threads from each building a manager.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public Hilt_AboutActivity() {
    super();
    // Registered during construction so the listener is attached before the activity's context
    // becomes available.
    addOnContextAvailableListener(new AboutContextListener(this));
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  @CallSuper
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped when the application does not implement GeneratedComponentManager, leaving savedStateHandleHolder null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default extras; a valid holder keeps its own.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }

  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is supplied as the delegate that DefaultViewModelFactories wraps.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
