package com.zennetec.sdk.offline;

import com.zennetec.storage.FileStore;

import lw.k;

/**
 * Builds an OfflineAttachmentsManager; the outbox and storage are resolved on each get, but the
 * scope provider itself is handed on so the manager can resolve it later.
 */
public final class OfflineCacheManagerFactory2 implements lw.e_2<OfflineAttachmentsManager> {
  private final k<OfflineAttachmentUpdater> outboxProvider;

  private final k<FileStore> storageProvider;

  private final k<String> scopeProvider;

  public OfflineCacheManagerFactory2(k<OfflineAttachmentUpdater> outboxProvider,
      k<FileStore> storageProvider, k<String> scopeProvider) {
    this.outboxProvider = outboxProvider;
    this.storageProvider = storageProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public OfflineAttachmentsManager get() {
    // scopeProvider is passed unresolved, unlike the other two providers.
    return newInstance(outboxProvider.get(), storageProvider.get(), scopeProvider);
  }

  public static OfflineCacheManagerFactory2 create(
      k<OfflineAttachmentUpdater> outboxProvider,
      k<FileStore> storageProvider, k<String> scopeProvider) {
    return new OfflineCacheManagerFactory2(outboxProvider, storageProvider, scopeProvider);
  }

  public static OfflineAttachmentsManager newInstance(OfflineAttachmentUpdater outbox,
      FileStore storage, oy.b<String> scope) {
    return new OfflineAttachmentsManager(outbox, storage, scope);
  }
}
