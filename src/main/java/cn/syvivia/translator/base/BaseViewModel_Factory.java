/*
 * Dagger factory for BaseViewModel that pulls the Application from an injected Provider each time
 * get() runs. It then passes that Application to newInstance, which calls the constructor
 * directly.
 */
package cn.syvivia.translator.base;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<Application> applicationProvider;

  public BaseViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BaseViewModel get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Unlike the holder-based factories, each create call makes a new factory.
   */
  public static BaseViewModel_Factory create(Provider<Application> applicationProvider) {
    return new BaseViewModel_Factory(applicationProvider);
  }

  public static BaseViewModel newInstance(Application application) {
    return new BaseViewModel(application);
  }
}
