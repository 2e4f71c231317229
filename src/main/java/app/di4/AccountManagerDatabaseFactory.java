/*
 * Supplies the AccountManagerDatabase: get fetches an EncryptedDatabaseFactory, and
 * provideAccountManagerDatabase passes it to AppModule.provideAccountDatabase, which opens the
 * "account-db" database through it. checkNotNull rejects a null result with a
 * NullPointerException.
 */
package app.di4;

import com.zennetec.sdk.auth.AccountManagerDatabase;
import com.zennetec.storage.EncryptedDatabaseFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountManagerDatabaseFactory implements Factory<AccountManagerDatabase> {
  private final AppModule module;

  private final Provider<EncryptedDatabaseFactory> builderProvider;

  public AccountManagerDatabaseFactory(AppModule module,
      Provider<EncryptedDatabaseFactory> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public AccountManagerDatabase get() {
    return provideAccountManagerDatabase(module, builderProvider.get());
  }

  public static AccountManagerDatabaseFactory create(AppModule module,
      Provider<EncryptedDatabaseFactory> builderProvider) {
    return new AccountManagerDatabaseFactory(module, builderProvider);
  }

  /**
   * Static, so a caller holding a module and a builder can open the database without a factory
   * instance; each call runs openDatabase again through the builder.
   */
  public static AccountManagerDatabase provideAccountManagerDatabase(AppModule instance,
      EncryptedDatabaseFactory builder) {
    return Preconditions.checkNotNull(instance.provideAccountDatabase(builder));
  }
}
