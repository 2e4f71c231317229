package com.zennetec.sdk.offline;

import com.zennetec.storage.PreferenceProvider;

import lw.k;

/**
 * Builds a fresh OfflineCachePreferences from the provided preference storage and scope on every
 * get.
 */
public final class OfflineCachePreferencesFactory implements lw.e_2<OfflineCachePreferences> {
  private final k<PreferenceProvider> storageProvider;

  private final k<String> scopeProvider;

  public OfflineCachePreferencesFactory(k<PreferenceProvider> storageProvider,
      k<String> scopeProvider) {
    this.storageProvider = storageProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public OfflineCachePreferences get() {
    return newInstance(storageProvider.get(), scopeProvider.get());
  }

  public static OfflineCachePreferencesFactory create(
      k<PreferenceProvider> storageProvider, k<String> scopeProvider) {
    return new OfflineCachePreferencesFactory(storageProvider, scopeProvider);
  }

  public static OfflineCachePreferences newInstance(PreferenceProvider storage, String scope) {
    // The scope becomes the environment that OfflineCachePreferences passes to its base class.
    return new OfflineCachePreferences(storage, scope);
  }
}
