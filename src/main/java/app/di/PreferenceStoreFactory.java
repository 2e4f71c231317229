/*
 * Holds the module and two providers, and on each get passes their current values to the module's
 * createBitmapCache through the static proxy.
 */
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

  private final Provider<DebugPreferences> debugPreferencesProvider;

  public PreferenceStoreFactory(AppModule module, Provider<CacheStore> blobStoreProvider,
      Provider<DebugPreferences> debugPreferencesProvider) {
    this.module = module;
    this.blobStoreProvider = blobStoreProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
  }

  public static PreferenceStoreFactory create(AppModule module,
      Provider<CacheStore> blobStoreProvider, Provider<DebugPreferences> debugPreferencesProvider) {
    return new PreferenceStoreFactory(module, blobStoreProvider, debugPreferencesProvider);
  }

  public static BundleCache proxyProvidePreferenceStore(AppModule instance, CacheStore blobStore,
      DebugPreferences debugPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if createBitmapCache returns null, so
    // callers of get never see null.
    return Preconditions.checkNotNullFromProvides(instance.createBitmapCache(blobStore, debugPreferences));
  }

  @Override
  public BundleCache get() {
    // The CacheStore provider is called before the DebugPreferences provider, following Java's
    // left-to-right argument order.
    return proxyProvidePreferenceStore(module, blobStoreProvider.get(), debugPreferencesProvider.get());
  }
}
