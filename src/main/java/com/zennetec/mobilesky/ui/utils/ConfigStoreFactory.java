package com.zennetec.mobilesky.ui.utils;

import dagger.internal.Factory;

public final class ConfigStoreFactory implements Factory<ConfigStore> {
  /**
   * Always returns the same lazily created factory, though each get() still makes a new
   * ConfigStore.
   */
  public static ConfigStoreFactory getInstance() {
    return SingletonHolder.instance;
  }

  public static ConfigStore create() {
    return new ConfigStore();
  }

  @Override
  public ConfigStore get() {
    return create();
  }

  private static final class SingletonHolder {
    static final ConfigStoreFactory instance = new ConfigStoreFactory();
  }
}
