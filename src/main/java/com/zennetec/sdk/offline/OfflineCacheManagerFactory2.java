/*
 * Dagger factory that builds a new OfflineAttachmentsManager on each get, resolving the attachment
 * updater and the file store at that moment.
 */
package com.zennetec.sdk.offline;

import com.zennetec.storage.FileStore;

import dagger.internal.Provider;

public final class OfflineCacheManagerFactory2 implements dagger.internal.Factory<OfflineAttachmentsManager> {
  private final Provider<OfflineAttachmentUpdater> outboxProvider;

  private final Provider<FileStore> storageProvider;

  private final Provider<String> scopeProvider;

  public OfflineCacheManagerFactory2(Provider<OfflineAttachmentUpdater> outboxProvider,
      Provider<FileStore> storageProvider, Provider<String> scopeProvider) {
    this.outboxProvider = outboxProvider;
    this.storageProvider = storageProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public OfflineAttachmentsManager get() {
    // The scope provider is passed as it is, not resolved. The manager therefore reads the scope
    // itself rather than having it fixed at construction.
    return newInstance(outboxProvider.get(), storageProvider.get(), scopeProvider);
  }

  public static OfflineCacheManagerFactory2 create(
      Provider<OfflineAttachmentUpdater> outboxProvider,
      Provider<FileStore> storageProvider, Provider<String> scopeProvider) {
    return new OfflineCacheManagerFactory2(outboxProvider, storageProvider, scopeProvider);
  }

  /**
   * Builds the manager directly from already-resolved dependencies and the scope provider.
   */
  public static OfflineAttachmentsManager newInstance(OfflineAttachmentUpdater outbox,
      FileStore storage, javax.inject.Provider<String> scope) {
    return new OfflineAttachmentsManager(outbox, storage, scope);
  }
}
