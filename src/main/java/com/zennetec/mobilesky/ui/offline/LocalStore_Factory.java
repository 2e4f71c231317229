/*
 * Dagger factory that builds a new OfflineSnackbarState on every get() or newInstance() call,
 * while the factory itself is one instance created lazily through InstanceHolder.
 */
package com.zennetec.mobilesky.ui.offline;

import dagger.internal.Factory;

public final class LocalStore_Factory implements Factory<OfflineSnackbarState> {
  @Override
  public OfflineSnackbarState get() {
    return newInstance();
  }

  public static LocalStore_Factory create() {
    return LocalStore_Factory.InstanceHolder.INSTANCE;
  }

  public static OfflineSnackbarState newInstance() {
    return new OfflineSnackbarState();
  }

  private static final class InstanceHolder {
    static final LocalStore_Factory INSTANCE = new LocalStore_Factory();
  }
}
