/*
 * Dagger factory for OfflineDocumentLoader. get passes the ApiVersion and OfflineCacheManager
 * providers through unresolved, so the loader obtains those objects lazily. Only the script
 * repository is resolved immediately, and each call builds a new loader.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfflineFeedProvider implements Factory<OfflineDocumentLoader> {
  private final Provider<ApiVersion> apiVersionProvider;
  private final Provider<OfflineCacheManager> cacheManagerProvider;
  private final Provider<MobileScriptRepository> scriptRepositoryProvider;

  public OfflineFeedProvider(
      Provider<ApiVersion> apiVersionProvider,
      Provider<OfflineCacheManager> cacheManagerProvider,
      Provider<MobileScriptRepository> scriptRepositoryProvider) {
    this.apiVersionProvider = apiVersionProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.scriptRepositoryProvider = scriptRepositoryProvider;
  }

  public static OfflineFeedProvider create(
      Provider<ApiVersion> apiVersionProvider,
      Provider<OfflineCacheManager> cacheManagerProvider,
      Provider<MobileScriptRepository> scriptRepositoryProvider) {
    return new OfflineFeedProvider(apiVersionProvider, cacheManagerProvider, scriptRepositoryProvider);
  }

  public static OfflineDocumentLoader newInstance(
      javax.inject.Provider<ApiVersion> apiVersionSettings,
      javax.inject.Provider<OfflineCacheManager> cacheManager,
      MobileScriptRepository scriptRepository) {
    return new OfflineDocumentLoader(apiVersionSettings, cacheManager, scriptRepository);
  }

  @Override
  public OfflineDocumentLoader get() {
    // Because the cache manager and ApiVersion are not resolved here, any failure building them
    // shows up later, when the loader first calls get on those providers.
    return newInstance(apiVersionProvider, cacheManagerProvider, scriptRepositoryProvider.get());
  }
}
