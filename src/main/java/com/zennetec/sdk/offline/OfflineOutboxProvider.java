/*
 * Dagger factory that resolves a Gson and a FileStore on each get call and builds a new
 * OfflineEntityRepository from them. newInstance does the same for callers that already hold both
 * objects.
 */
package com.zennetec.sdk.offline;

import com.google.gson.Gson;
import com.zennetec.storage.FileStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfflineOutboxProvider implements Factory<OfflineEntityRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<FileStore> fileStoreProvider;

  public OfflineOutboxProvider(
      Provider<Gson> gsonProvider, Provider<FileStore> fileStoreProvider) {
    this.gsonProvider = gsonProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  public static OfflineOutboxProvider create(
      Provider<Gson> gsonProvider, Provider<FileStore> fileStoreProvider) {
    return new OfflineOutboxProvider(gsonProvider, fileStoreProvider);
  }

  public static OfflineEntityRepository newInstance(Gson gson, FileStore fileStore) {
    return new OfflineEntityRepository(gson, fileStore);
  }

  @Override
  public OfflineEntityRepository get() {
    // Gson is resolved first, so an exception from its provider stops the FileStore provider from
    // being called at all.
    return newInstance(gsonProvider.get(), fileStoreProvider.get());
  }
}
