package com.zennetec.sdk.offline;

import lw.k;

/**
 * Builds an OfflineCacheTimestampManager around the provided cache preferences on every get.
 */
public final class OfflineStateFactory implements lw.e_2<OfflineCacheTimestampManager> {
  private final k<OfflineCachePreferences> preferencesProvider;

  public OfflineStateFactory(k<OfflineCachePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OfflineCacheTimestampManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static OfflineStateFactory create(
      k<OfflineCachePreferences> preferencesProvider) {
    return new OfflineStateFactory(preferencesProvider);
  }

  public static OfflineCacheTimestampManager newInstance(OfflineCachePreferences preferences) {
    return new OfflineCacheTimestampManager(preferences);
  }
}
