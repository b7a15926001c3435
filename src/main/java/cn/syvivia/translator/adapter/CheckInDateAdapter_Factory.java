/*
 * Dagger factory for CheckInDateAdapter that needs no dependencies: create() hands out one shared
 * factory held in InstanceHolder, and get() builds a new adapter on every call.
 */
package cn.syvivia.translator.adapter;

import dagger.internal.Factory;

public final class CheckInDateAdapter_Factory implements Factory<CheckInDateAdapter> {
  @Override
  public CheckInDateAdapter get() {
    return newInstance();
  }

  public static CheckInDateAdapter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CheckInDateAdapter newInstance() {
    return new CheckInDateAdapter();
  }

  /**
   * INSTANCE is built when this holder class is first used.
   */
  public static final class InstanceHolder {
    private static final CheckInDateAdapter_Factory INSTANCE = new CheckInDateAdapter_Factory();

    public static CheckInDateAdapter_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
