/*
 * Builds a BlobDatabase by passing the EncryptedDatabaseFactory from its provider into
 * DatabaseModule.provideBlobDatabase; get resolves the provider and delegates to the static proxy
 * on each call.
 */
package app.di;

import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.storage.EncryptedDatabaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BlobDatabaseFactory implements Factory<BlobDatabase> {
  private final Provider<EncryptedDatabaseFactory> storageProvider;

  public BlobDatabaseFactory(Provider<EncryptedDatabaseFactory> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public BlobDatabase get() {
    return proxyBlobDatabase(storageProvider.get());
  }

  public static BlobDatabaseFactory create(Provider<EncryptedDatabaseFactory> storageProvider) {
    return new BlobDatabaseFactory(storageProvider);
  }

  public static BlobDatabase proxyBlobDatabase(EncryptedDatabaseFactory storage) {
    // Throws a NullPointerException if provideBlobDatabase returns null; this factory differs from
    // MobileBlobDatabaseFactory only in which DatabaseModule method it calls.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideBlobDatabase(storage));
  }
}
