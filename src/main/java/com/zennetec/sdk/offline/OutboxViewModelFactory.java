/*
 * Dagger factory that builds a new OutboxViewModel on each get from both repository providers.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Provider;

public final class OutboxViewModelFactory implements dagger.internal.Factory<OutboxViewModel> {
  private final Provider<OfflineWriteBackAction> remoteProvider;

  private final Provider<OfflineAttachmentUpdater> localProvider;

  public OutboxViewModelFactory(Provider<OfflineWriteBackAction> remoteProvider,
      Provider<OfflineAttachmentUpdater> localProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
  }

  @Override
  public OutboxViewModel get() {
    return newInstance(remoteProvider.get(), localProvider.get());
  }

  public static OutboxViewModelFactory create(Provider<OfflineWriteBackAction> remoteProvider,
      Provider<OfflineAttachmentUpdater> localProvider) {
    return new OutboxViewModelFactory(remoteProvider, localProvider);
  }

  public static OutboxViewModel newInstance(OfflineWriteBackAction remote,
      OfflineAttachmentUpdater local) {
    // The constructor registers both repositories' LiveData as sources at once, so each instance
    // keeps its own merged outbox list.
    return new OutboxViewModel(remote, local);
  }
}
