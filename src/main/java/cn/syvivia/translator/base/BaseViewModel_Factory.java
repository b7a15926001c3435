package cn.syvivia.translator.base;

import android.app.Application;

import t3.c;

public final class BaseViewModel_Factory implements c {
  private final u3.a_2<Application> applicationProvider;

  public BaseViewModel_Factory(u3.a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BaseViewModel get() {
    // The provider is queried on every get(), so each call yields a new BaseViewModel built with
    // whatever Application it returns.
    return newInstance(applicationProvider.get());
  }

  public static BaseViewModel_Factory create(u3.a_2<Application> applicationProvider) {
    return new BaseViewModel_Factory(applicationProvider);
  }

  public static BaseViewModel newInstance(Application application) {
    return new BaseViewModel(application);
  }
}
