/*
 * Supplies the EncryptedDatabaseFactory type that the database factories in this package take
 * through their providers; it is built by DatabaseModule.provideStorageDatabase from the
 * RestClient resolved on each get call.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.storage.EncryptedDatabaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageDatabaseFactory implements Factory<EncryptedDatabaseFactory> {
  private final Provider<RestClient> sdkProvider;

  public StorageDatabaseFactory(Provider<RestClient> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public EncryptedDatabaseFactory get() {
    return proxyStorageDatabase(sdkProvider.get());
  }

  public static StorageDatabaseFactory create(Provider<RestClient> sdkProvider) {
    return new StorageDatabaseFactory(sdkProvider);
  }

  public static EncryptedDatabaseFactory proxyStorageDatabase(
      RestClient sdkSessionManager) {
    // A null result raises a NullPointerException, so code that depends on this storage never
    // receives null from here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideStorageDatabase(sdkSessionManager));
  }
}
