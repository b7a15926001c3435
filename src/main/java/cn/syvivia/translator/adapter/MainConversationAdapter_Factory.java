/*
 * Dagger factory with no dependencies: get() and newInstance() construct a new
 * MainConversationAdapter per call, while create() returns the single factory stored in
 * InstanceHolder.
 */
package cn.syvivia.translator.adapter;

import dagger.internal.Factory;

public final class MainConversationAdapter_Factory implements Factory<MainConversationAdapter> {
  @Override
  public MainConversationAdapter get() {
    return newInstance();
  }

  public static MainConversationAdapter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MainConversationAdapter newInstance() {
    return new MainConversationAdapter();
  }

  /**
   * Java class initialization builds INSTANCE once, on the first getInstance(), without explicit
   * locking.
   */
  public static final class InstanceHolder {
    private static final MainConversationAdapter_Factory INSTANCE = new MainConversationAdapter_Factory();

    public static MainConversationAdapter_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
