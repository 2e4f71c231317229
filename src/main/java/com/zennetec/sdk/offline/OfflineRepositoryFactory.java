/*
 * Dagger factory that resolves the ALP repository and the data adapter and builds a new
 * OfflineReferenceListFactory from them on each get.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.scripts.AlpRepository;

import dagger.internal.Provider;

public final class OfflineRepositoryFactory implements dagger.internal.Factory<OfflineReferenceListFactory> {
  private final Provider<AlpRepository> scriptsProvider;

  private final Provider<DataAdapter> attachmentDownloaderProvider;

  public OfflineRepositoryFactory(Provider<AlpRepository> scriptsProvider,
      Provider<DataAdapter> attachmentDownloaderProvider) {
    this.scriptsProvider = scriptsProvider;
    this.attachmentDownloaderProvider = attachmentDownloaderProvider;
  }

  @Override
  public OfflineReferenceListFactory get() {
    // Both providers are resolved on every call, so each instance gets whatever they return at
    // that moment.
    return newInstance(scriptsProvider.get(), attachmentDownloaderProvider.get());
  }

  public static OfflineRepositoryFactory create(Provider<AlpRepository> scriptsProvider,
      Provider<DataAdapter> attachmentDownloaderProvider) {
    return new OfflineRepositoryFactory(scriptsProvider, attachmentDownloaderProvider);
  }

  public static OfflineReferenceListFactory newInstance(AlpRepository scripts,
      DataAdapter attachmentDownloader) {
    return new OfflineReferenceListFactory(scripts, attachmentDownloader);
  }
}
