package cn.syvivia.translator;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.di.AppEntryPoint;

import p3.d_2;
import p3.e_2;

import s3.b;

public abstract class Hilt_App extends Application implements b {
  public final d_2 componentManager = new d_2(new e_2() {});

  @Override
  public final Object a() {
    return componentManager.a();
  }

  public boolean injected = false;

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs once, before Application.onCreate, so dependencies exist when subclass code
    // runs.
    if (!injected) {
      injected = true;
      ((AppEntryPoint) componentManager.a()).inject();
    }
    super.onCreate();
  }
}
