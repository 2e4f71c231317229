/*
 * Dagger factory that resolves the preference provider and the scope string on every get and
 * builds a new OfflineCachePreferences from them.
 */
package com.zennetec.sdk.offline;

import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Provider;

public final class OfflineCachePreferencesFactory implements dagger.internal.Factory<OfflineCachePreferences> {
  private final Provider<PreferenceProvider> storageProvider;

  private final Provider<String> scopeProvider;

  public OfflineCachePreferencesFactory(Provider<PreferenceProvider> storageProvider,
      Provider<String> scopeProvider) {
    this.storageProvider = storageProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public OfflineCachePreferences get() {
    return newInstance(storageProvider.get(), scopeProvider.get());
  }

  public static OfflineCachePreferencesFactory create(
      Provider<PreferenceProvider> storageProvider, Provider<String> scopeProvider) {
    return new OfflineCachePreferencesFactory(storageProvider, scopeProvider);
  }

  /**
   * The scope string becomes the environment that the preferences are named for.
   */
  public static OfflineCachePreferences newInstance(PreferenceProvider storage, String scope) {
    return new OfflineCachePreferences(storage, scope);
  }
}
