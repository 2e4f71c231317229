/*
 * Supplies an AsyncParcelCache by handing a CacheStore to AppModule.createAsyncParcelCache. The
 * store is taken from blobStoreProvider each time get runs, and a null result is rejected with a
 * NullPointerException.
 */
package app.di;

import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.mobilesky.utils.CacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BlobCleanerFactory implements Factory<AsyncParcelCache> {
  private final AppModule module;

  private final Provider<CacheStore> blobStoreProvider;

  public BlobCleanerFactory(AppModule module, Provider<CacheStore> blobStoreProvider) {
    this.module = module;
    this.blobStoreProvider = blobStoreProvider;
  }

  public static BlobCleanerFactory create(AppModule module,
      Provider<CacheStore> blobStoreProvider) {
    return new BlobCleanerFactory(module, blobStoreProvider);
  }

  public static AsyncParcelCache proxyProvideBlobCleaner(AppModule instance, CacheStore blobStore) {
    return Preconditions.checkNotNullFromProvides(instance.createAsyncParcelCache(blobStore));
  }

  @Override
  public AsyncParcelCache get() {
    // The store is fetched inside get rather than at construction, so whatever blobStoreProvider
    // returns at this moment is used, possibly a different store per call.
    return proxyProvideBlobCleaner(module, blobStoreProvider.get());
  }
}
