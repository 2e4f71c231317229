/*
 * Dagger factory that builds a new OfflineCacheTimestampManager on each get from the cache
 * preferences the provider returns at that time.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Provider;

public final class OfflineStateFactory implements dagger.internal.Factory<OfflineCacheTimestampManager> {
  private final Provider<OfflineCachePreferences> preferencesProvider;

  public OfflineStateFactory(Provider<OfflineCachePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OfflineCacheTimestampManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static OfflineStateFactory create(
      Provider<OfflineCachePreferences> preferencesProvider) {
    return new OfflineStateFactory(preferencesProvider);
  }

  /**
   * Takes preferences that are already resolved, without going through the provider.
   */
  public static OfflineCacheTimestampManager newInstance(OfflineCachePreferences preferences) {
    return new OfflineCacheTimestampManager(preferences);
  }
}
