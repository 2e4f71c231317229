/*
 * Dagger factory for the offline write-back actions database. get() takes an
 * EncryptedDatabaseFactory from storageProvider and passes it, with the stored AppModule, to
 * provideOfflineWriteBackDatabase, which asks the module to open the database. The AppModule
 * instance is kept for the factory's lifetime and reused on every get(), while the storage factory
 * is fetched from its provider each time.
 */
package app.di4;

import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import com.zennetec.storage.EncryptedDatabaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OfflineWriteBackDatabaseFactory implements Factory<OfflineWriteBackActionsDatabase> {
  private final AppModule module;

  private final Provider<EncryptedDatabaseFactory> storageProvider;

  public OfflineWriteBackDatabaseFactory(AppModule module,
      Provider<EncryptedDatabaseFactory> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public OfflineWriteBackActionsDatabase get() {
    return provideOfflineWriteBackDatabase(module, storageProvider.get());
  }

  public static OfflineWriteBackDatabaseFactory create(AppModule module,
      Provider<EncryptedDatabaseFactory> storageProvider) {
    return new OfflineWriteBackDatabaseFactory(module, storageProvider);
  }

  public static OfflineWriteBackActionsDatabase provideOfflineWriteBackDatabase(AppModule instance,
      EncryptedDatabaseFactory storage) {
    // The result is passed through Preconditions.checkNotNullFromProvides, as in the other factories here.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineWriteBackDatabase(storage));
  }
}
