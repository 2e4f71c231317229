/*
 * Dagger factory that wraps an OfflineDocumentDao in a new OfflineDocumentBridge, which
 * ScriptSessionFactory takes as one of its dependencies.
 */
package com.zennetec.sdk.scripts;

import com.zennetec.sdk.offline.db.OfflineDocumentDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StorageFactory implements Factory<OfflineDocumentBridge> {
  private final Provider<OfflineDocumentDao> dbProvider;

  public StorageFactory(Provider<OfflineDocumentDao> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static StorageFactory create(Provider<OfflineDocumentDao> dbProvider) {
    return new StorageFactory(dbProvider);
  }

  public static OfflineDocumentBridge newInstance(OfflineDocumentDao db) {
    return new OfflineDocumentBridge(db);
  }

  @Override
  public OfflineDocumentBridge get() {
    // The DAO is resolved on every call, and the factory keeps no instance of its own.
    return newInstance(dbProvider.get());
  }
}
