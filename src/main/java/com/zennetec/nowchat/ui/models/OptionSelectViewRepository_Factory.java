/*
 * Hands Dagger one shared factory from create, while each get or newInstance call builds a new
 * OptionSelectViewRepository with no dependencies.
 */
package com.zennetec.nowchat.ui.models;

import dagger.internal.Factory;

public final class OptionSelectViewRepository_Factory implements Factory<OptionSelectViewRepository> {
  @Override
  public OptionSelectViewRepository get() {
    return newInstance();
  }

  public static OptionSelectViewRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionSelectViewRepository newInstance() {
    return new OptionSelectViewRepository();
  }

  /**
   * Nested holder class delays building the shared factory until create first reads INSTANCE, and
   * JVM class initialization runs that step once.
   */
  private static final class InstanceHolder {
    static final OptionSelectViewRepository_Factory INSTANCE = new OptionSelectViewRepository_Factory();
  }
}
