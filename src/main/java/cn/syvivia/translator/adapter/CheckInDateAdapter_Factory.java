package cn.syvivia.translator.adapter;

import t3.c;

/**
 * Stateless factory. create() always returns the one shared instance, while get() builds a new
 * adapter on every call.
 */
public final class CheckInDateAdapter_Factory implements c {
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

  public static final class InstanceHolder {
    private static final CheckInDateAdapter_Factory INSTANCE = new CheckInDateAdapter_Factory();

    public static CheckInDateAdapter_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
