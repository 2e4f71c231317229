package com.zennetec.sdk.offline;

import lw.k;

/**
 * Builds an OutboxViewModel from the resolved write-back and attachment repositories on every get.
 */
public final class OutboxViewModelFactory implements lw.e_2<OutboxViewModel> {
  private final k<OfflineWriteBackRepository> remoteProvider;

  private final k<OfflineAttachmentUpdater> localProvider;

  public OutboxViewModelFactory(k<OfflineWriteBackRepository> remoteProvider,
      k<OfflineAttachmentUpdater> localProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
  }

  @Override
  public OutboxViewModel get() {
    // A null from either provider gives a view model that leaves that repository out.
    return newInstance(remoteProvider.get(), localProvider.get());
  }

  public static OutboxViewModelFactory create(k<OfflineWriteBackRepository> remoteProvider,
      k<OfflineAttachmentUpdater> localProvider) {
    return new OutboxViewModelFactory(remoteProvider, localProvider);
  }

  public static OutboxViewModel newInstance(OfflineWriteBackRepository remote,
      OfflineAttachmentUpdater local) {
    return new OutboxViewModel(remote, local);
  }
}
