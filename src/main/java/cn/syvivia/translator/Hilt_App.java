/*
 * Application base that builds the singleton dependency graph and injects the application into it.
 * The ApplicationComponentManager is given a supplier that wraps this application in a
 * ContextHolder and creates a SingletonCImpl from it. onCreate fetches that component, casts it to
 * AppEntryPoint and calls injectApp before the superclass onCreate runs.
 */
package cn.syvivia.translator;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.context.ContextHolder;
import app.di.AppEntryPoint;
import app.di.SingletonCImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new SingletonCImpl(new ContextHolder(Hilt_App.this));
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  @CallSuper
  public void onCreate() {
    // The injected flag limits injectApp to one call, even if onCreate is entered again.
    if (!injected) {
      injected = true;
      ((AppEntryPoint) componentManager.generatedComponent()).injectApp();
    }
    super.onCreate();
  }
}
