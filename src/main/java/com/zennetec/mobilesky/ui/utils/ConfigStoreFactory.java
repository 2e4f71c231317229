/*
 * Supplies new TimerProvider objects, which need no dependencies. One shared factory instance is
 * created lazily through the holder class, and each get() builds a new TimerProvider.
 */
package com.zennetec.mobilesky.ui.utils;

import dagger.internal.Factory;

public final class ConfigStoreFactory implements Factory<TimerProvider> {
  public static ConfigStoreFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static TimerProvider create() {
    return new TimerProvider();
  }

  @Override
  public TimerProvider get() {
    return create();
  }

  private static final class SingletonHolder {
    static final ConfigStoreFactory instance = new ConfigStoreFactory();
  }
}
