/*
 * Creates AMBAckHandler instances for Dagger. The handler takes no dependencies, so one shared
 * factory serves every caller, and each get call builds a new handler.
 */
package com.zennetec.nowchat.network.handlers;

import dagger.internal.Factory;

public final class AMBAckHandler_Factory implements Factory<AMBAckHandler> {
  @Override
  public AMBAckHandler get() {
    return newInstance();
  }

  public static AMBAckHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AMBAckHandler newInstance() {
    return new AMBAckHandler();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE only when create first touches this class, once
   * and thread-safely, with no explicit locking.
   */
  private static final class InstanceHolder {
    static final AMBAckHandler_Factory INSTANCE = new AMBAckHandler_Factory();
  }
}
