/*
 * Stateless Dagger factory that returns a new DisposableRegistry on every get call. It is exposed
 * as a single instance through the holder class, which the JVM initializes on the first
 * getInstance call.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

public final class OfflineStoreProvider implements Factory<DisposableRegistry> {

  private static final class InstanceHolder {
    static final OfflineStoreProvider INSTANCE = new OfflineStoreProvider();
  }

  public static OfflineStoreProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DisposableRegistry newInstance() {
    return new DisposableRegistry();
  }

  @Override
  public DisposableRegistry get() {
    return newInstance();
  }
}
