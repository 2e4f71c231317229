/*
 * Builds a CacheStore from a BlobDatabase and a size through AppModule.createBlobStoreCache. Both
 * inputs are read from their providers on every get, and a null store from the module makes the
 * call throw.
 */
package app.di;

import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.mobilesky.utils.CacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BlobStoreFactory implements Factory<CacheStore> {
  private final AppModule module;

  private final Provider<BlobDatabase> blobDatabaseProvider;

  /**
   * Kept as a boxed Integer provider, although the module call takes a primitive int.
   */
  private final Provider<Integer> sizeProvider;

  public BlobStoreFactory(AppModule module, Provider<BlobDatabase> blobDatabaseProvider,
      Provider<Integer> sizeProvider) {
    this.module = module;
    this.blobDatabaseProvider = blobDatabaseProvider;
    this.sizeProvider = sizeProvider;
  }

  public static BlobStoreFactory create(AppModule module,
      Provider<BlobDatabase> blobDatabaseProvider, Provider<Integer> sizeProvider) {
    return new BlobStoreFactory(module, blobDatabaseProvider, sizeProvider);
  }

  public static CacheStore proxyProvideBlobStore(AppModule instance, BlobDatabase blobDatabase,
      int size) {
    return Preconditions.checkNotNullFromProvides(instance.createBlobStoreCache(blobDatabase, size));
  }

  @Override
  public CacheStore get() {
    // sizeProvider.get() is unboxed to int here, so a null Integer throws NullPointerException
    // before the module is reached; a value of 64 is passed on as 64.
    return proxyProvideBlobStore(module, blobDatabaseProvider.get(), sizeProvider.get());
  }
}
