/*
 * Builds MainTranslationAdapter objects for Dagger. No state is kept, so every get() yields a
 * separate adapter, and the only shared object is the factory singleton.
 */
package cn.syvivia.translator.adapter;

import dagger.internal.Factory;

public final class MainTranslationAdapter_Factory implements Factory<MainTranslationAdapter> {
  @Override
  public MainTranslationAdapter get() {
    return newInstance();
  }

  public static MainTranslationAdapter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MainTranslationAdapter newInstance() {
    return new MainTranslationAdapter();
  }

  /**
   * Holder idiom: INSTANCE exists once per class loader.
   */
  public static final class InstanceHolder {
    private static final MainTranslationAdapter_Factory INSTANCE = new MainTranslationAdapter_Factory();

    public static MainTranslationAdapter_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
