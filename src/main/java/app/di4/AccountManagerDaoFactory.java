/*
 * Supplies an AccountDao for Dagger: get pulls the AccountManagerDatabase from its provider, and
 * the static provideAuthDao asks the held AppModule instance for that database's DAO. checkNotNull
 * turns a null result into a NullPointerException.
 */
package app.di4;

import com.zennetec.sdk.auth.AccountDao;
import com.zennetec.sdk.auth.AccountManagerDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountManagerDaoFactory implements Factory<AccountDao> {
  private final AppModule module;

  private final Provider<AccountManagerDatabase> databaseProvider;

  public AccountManagerDaoFactory(AppModule module,
      Provider<AccountManagerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountDao get() {
    // The database provider is queried on every get, so whether one database object is reused
    // depends on that provider, not on this factory.
    return provideAuthDao(module, databaseProvider.get());
  }

  public static AccountManagerDaoFactory create(AppModule module,
      Provider<AccountManagerDatabase> databaseProvider) {
    return new AccountManagerDaoFactory(module, databaseProvider);
  }

  public static AccountDao provideAuthDao(AppModule instance,
      AccountManagerDatabase db) {
    return Preconditions.checkNotNull(instance.provideAccountDao(db));
  }
}
