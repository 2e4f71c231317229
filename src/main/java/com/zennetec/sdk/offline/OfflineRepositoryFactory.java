package com.zennetec.sdk.offline;

import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.scripts.OfflineScriptService;

import lw.k;

/**
 * Builds an OfflineReferenceListFactory from the resolved script service and data adapter on every
 * get.
 */
public final class OfflineRepositoryFactory implements lw.e_2<OfflineReferenceListFactory> {
  private final k<OfflineScriptService> scriptsProvider;

  private final k<DataAdapter> attachmentDownloaderProvider;

  public OfflineRepositoryFactory(k<OfflineScriptService> scriptsProvider,
      k<DataAdapter> attachmentDownloaderProvider) {
    this.scriptsProvider = scriptsProvider;
    this.attachmentDownloaderProvider = attachmentDownloaderProvider;
  }

  @Override
  public OfflineReferenceListFactory get() {
    // Both providers are resolved at once, so each get takes whatever instances they supply then.
    return newInstance(scriptsProvider.get(), attachmentDownloaderProvider.get());
  }

  public static OfflineRepositoryFactory create(k<OfflineScriptService> scriptsProvider,
      k<DataAdapter> attachmentDownloaderProvider) {
    return new OfflineRepositoryFactory(scriptsProvider, attachmentDownloaderProvider);
  }

  public static OfflineReferenceListFactory newInstance(OfflineScriptService scripts,
      DataAdapter attachmentDownloader) {
    return new OfflineReferenceListFactory(scripts, attachmentDownloader);
  }
}
