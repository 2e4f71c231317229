/*
 * Dagger factory that creates a new OfflineSyncStatusStore on each get from the resolved
 * preference provider and scope string.
 */
package com.zennetec.sdk.offline;

import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Provider;

public final class OfflineStorageFactory2 implements dagger.internal.Factory<OfflineSyncStatusStore> {
  private final Provider<PreferenceProvider> storageProvider;

  private final Provider<String> scopeProvider;

  public OfflineStorageFactory2(Provider<PreferenceProvider> storageProvider,
      Provider<String> scopeProvider) {
    this.storageProvider = storageProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public OfflineSyncStatusStore get() {
    return newInstance(storageProvider.get(), scopeProvider.get());
  }

  public static OfflineStorageFactory2 create(Provider<PreferenceProvider> storageProvider,
      Provider<String> scopeProvider) {
    return new OfflineStorageFactory2(storageProvider, scopeProvider);
  }

  /**
   * The scope is passed as a plain string resolved on each get, so each store is bound to the
   * scope in effect when it is built.
   */
  public static OfflineSyncStatusStore newInstance(PreferenceProvider storage, String scope) {
    return new OfflineSyncStatusStore(storage, scope);
  }
}
