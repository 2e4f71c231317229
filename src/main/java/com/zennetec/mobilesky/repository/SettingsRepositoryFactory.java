/*
 * Supplies OfflineSupportChecker objects to Dagger. get() resolves the OfflineModeManager provider
 * but passes the ServerPropertiesPreferences provider unresolved, so the checker receives a handle
 * for obtaining server properties later rather than an instance.
 */
package com.zennetec.mobilesky.repository;

import app.resources2.OfflineModeManager;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsRepositoryFactory implements Factory<OfflineSupportChecker> {
  private final Provider<OfflineModeManager> storeProvider;

  /**
   * Kept as a provider and handed on as is; this factory never resolves it.
   */
  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  public SettingsRepositoryFactory(Provider<OfflineModeManager> storeProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    this.storeProvider = storeProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public OfflineSupportChecker get() {
    return newInstance(storeProvider.get(), propertiesProvider);
  }

  public static SettingsRepositoryFactory create(Provider<OfflineModeManager> storeProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new SettingsRepositoryFactory(storeProvider, propertiesProvider);
  }

  /**
   * The second parameter is a javax.inject.Provider, which the dagger.internal provider held above
   * satisfies.
   */
  public static OfflineSupportChecker newInstance(OfflineModeManager store,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new OfflineSupportChecker(store, propertiesProvider);
  }
}
