package app.di;

import app.injection.debug.DebugPreferences;

import com.zennetec.mobilesky.utils.BundleCache;
import com.zennetec.mobilesky.utils.CacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a BundleCache from a CacheStore and the DebugPreferences, both taken from providers on
 * every get.
 */
public final class PreferenceStoreFactory implements Factory<BundleCache> {
  private final AppModule module;

  private final Provider<CacheStore> blobStoreProvider;

  private final Provider<DebugPreferences> fileCacheProvider;

  public PreferenceStoreFactory(AppModule module, Provider<CacheStore> blobStoreProvider,
      Provider<DebugPreferences> fileCacheProvider) {
    this.module = module;
    this.blobStoreProvider = blobStoreProvider;
    this.fileCacheProvider = fileCacheProvider;
  }

  public static PreferenceStoreFactory create(AppModule module,
      Provider<CacheStore> blobStoreProvider, Provider<DebugPreferences> fileCacheProvider) {
    return new PreferenceStoreFactory(module, blobStoreProvider, fileCacheProvider);
  }

  /**
   * Argument order matters: the cache store comes first and the helper second, matching
   * createBitmapCache.
   */
  public static BundleCache proxyProvidePreferenceStore(AppModule instance, CacheStore blobStore,
      DebugPreferences fileCache) {
    // Null from createBitmapCache throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.createBitmapCache(blobStore, fileCache));
  }

  @Override
  public BundleCache get() {
    return proxyProvidePreferenceStore(module, blobStoreProvider.get(), fileCacheProvider.get());
  }
}
