/*
 * Produces a BlobDatabase through DatabaseModule.provideMobileBlobDatabase from the
 * EncryptedDatabaseFactory its provider yields; it shares the BlobDatabase type with
 * BlobDatabaseFactory but calls a different module method.
 */
package app.di;

import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.storage.EncryptedDatabaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MobileBlobDatabaseFactory implements Factory<BlobDatabase> {
  private final Provider<EncryptedDatabaseFactory> storageProvider;

  public MobileBlobDatabaseFactory(Provider<EncryptedDatabaseFactory> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public BlobDatabase get() {
    // Storage is resolved again on each call.
    return proxyMobileBlobDatabase(storageProvider.get());
  }

  public static MobileBlobDatabaseFactory create(
      Provider<EncryptedDatabaseFactory> storageProvider) {
    return new MobileBlobDatabaseFactory(storageProvider);
  }

  public static BlobDatabase proxyMobileBlobDatabase(EncryptedDatabaseFactory storage) {
    // A null database from the module raises a NullPointerException instead of being handed out.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideMobileBlobDatabase(storage));
  }
}
