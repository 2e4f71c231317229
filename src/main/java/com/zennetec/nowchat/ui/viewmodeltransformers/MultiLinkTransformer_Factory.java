/*
 * Supplies MultiLinkTransformer objects, which take no dependencies, so create hands out one
 * shared factory.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class MultiLinkTransformer_Factory implements Factory<MultiLinkTransformer> {
  @Override
  public MultiLinkTransformer get() {
    return newInstance();
  }

  public static MultiLinkTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiLinkTransformer newInstance() {
    return new MultiLinkTransformer();
  }

  /**
   * INSTANCE is built on first access to this holder; JVM class initialisation ensures it is built
   * only once, even across threads.
   */
  private static final class InstanceHolder {
    static final MultiLinkTransformer_Factory INSTANCE = new MultiLinkTransformer_Factory();
  }
}
