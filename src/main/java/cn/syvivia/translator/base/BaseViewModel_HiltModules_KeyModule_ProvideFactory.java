/*
 * Factory<Boolean> around BaseViewModel_HiltModules.KeyModule.provide. get() boxes its result,
 * which is always true, and create() returns one shared factory kept in InstanceHolder.
 */
package cn.syvivia.translator.base;

import dagger.internal.Factory;

public final class BaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return BaseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates INSTANCE lazily and only once, when getInstance first runs.
   */
  public static final class InstanceHolder {
    private static final BaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseViewModel_HiltModules_KeyModule_ProvideFactory();

    public static BaseViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
