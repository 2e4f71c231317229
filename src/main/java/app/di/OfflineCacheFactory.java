/*
 * Supplies a CacheExpiryHandler from the module's getOfflineDownloader, for a RestClient resolved
 * on each get, routed through the static provideOfflineCache.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.CacheExpiryHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineCacheFactory implements Factory<CacheExpiryHandler> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public OfflineCacheFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public CacheExpiryHandler get() {
    return provideOfflineCache(module, sdkProvider.get());
  }

  public static OfflineCacheFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new OfflineCacheFactory(module, sdkProvider);
  }

  public static CacheExpiryHandler provideOfflineCache(AppModule instance, RestClient sdk) {
    // The handler is returned without a null check, so callers get whatever getOfflineDownloader
    // yields, null included.
    return instance.getOfflineDownloader(sdk);
  }
}
