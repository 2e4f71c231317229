/*
 * Supplies UnfurlingCardTransformer objects, which need no dependencies; create returns one shared
 * factory, while get and newInstance build a fresh transformer on each call.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class UnfurlingCardTransformer_Factory implements Factory<UnfurlingCardTransformer> {
  @Override
  public UnfurlingCardTransformer get() {
    return newInstance();
  }

  public static UnfurlingCardTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnfurlingCardTransformer newInstance() {
    return new UnfurlingCardTransformer();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final UnfurlingCardTransformer_Factory INSTANCE = new UnfurlingCardTransformer_Factory();
  }
}
