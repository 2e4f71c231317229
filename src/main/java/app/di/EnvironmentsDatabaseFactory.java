/*
 * Supplies an EnvironmentsDatabase by resolving the EncryptedDatabaseFactory provider and handing
 * the result to DatabaseModule.provideEnvironmentsDatabase. get repeats this on every call, and
 * proxyEnvironmentsDatabase can be called directly when the storage object is already at hand.
 */
package app.di;

import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import com.zennetec.storage.EncryptedDatabaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EnvironmentsDatabaseFactory implements Factory<EnvironmentsDatabase> {
  private final Provider<EncryptedDatabaseFactory> storageProvider;

  public EnvironmentsDatabaseFactory(Provider<EncryptedDatabaseFactory> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public EnvironmentsDatabase get() {
    return proxyEnvironmentsDatabase(storageProvider.get());
  }

  public static EnvironmentsDatabaseFactory create(
      Provider<EncryptedDatabaseFactory> storageProvider) {
    return new EnvironmentsDatabaseFactory(storageProvider);
  }

  public static EnvironmentsDatabase proxyEnvironmentsDatabase(EncryptedDatabaseFactory storage) {
    // checkNotNullFromProvides turns a null database into a NullPointerException, so get never
    // returns null.
    return Preconditions.checkNotNullFromProvides(
        DatabaseModule.provideEnvironmentsDatabase(storage));
  }
}
