package com.zennetec.sdk.offline;

import com.zennetec.storage.PreferenceProvider;

import lw.k;

/**
 * Builds an OfflineSyncStatusStore from the provided preference storage and scope on every get.
 */
public final class OfflineStorageFactory2 implements lw.e_2<OfflineSyncStatusStore> {
  private final k<PreferenceProvider> storageProvider;

  private final k<String> scopeProvider;

  public OfflineStorageFactory2(k<PreferenceProvider> storageProvider,
      k<String> scopeProvider) {
    this.storageProvider = storageProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public OfflineSyncStatusStore get() {
    return newInstance(storageProvider.get(), scopeProvider.get());
  }

  public static OfflineStorageFactory2 create(k<PreferenceProvider> storageProvider,
      k<String> scopeProvider) {
    return new OfflineStorageFactory2(storageProvider, scopeProvider);
  }

  public static OfflineSyncStatusStore newInstance(PreferenceProvider storage, String scope) {
    return new OfflineSyncStatusStore(storage, scope);
  }
}
