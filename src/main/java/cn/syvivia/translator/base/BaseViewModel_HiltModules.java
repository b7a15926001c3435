/*
 * Groups two module shapes for BaseViewModel: BindsModule maps it to ViewModel, and
 * KeyModule.provide always answers true.
 */
package cn.syvivia.translator.base;

import androidx.lifecycle.ViewModel;

public final class BaseViewModel_HiltModules {
  private BaseViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(BaseViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
