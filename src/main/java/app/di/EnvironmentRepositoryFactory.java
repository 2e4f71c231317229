/*
 * Supplies an ItemDao by passing an EnvironmentsDatabase to AppModule.getEnvironmentDao. The
 * database is fetched from databaseProvider inside each get, so the DAO is built against whatever
 * database the provider hands out then.
 */
package app.di;

import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.storage2.ItemDao;

public final class EnvironmentRepositoryFactory implements Factory<ItemDao> {
  private final AppModule module;

  private final Provider<EnvironmentsDatabase> databaseProvider;

  public EnvironmentRepositoryFactory(AppModule module,
      Provider<EnvironmentsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static EnvironmentRepositoryFactory create(AppModule module,
      Provider<EnvironmentsDatabase> databaseProvider) {
    return new EnvironmentRepositoryFactory(module, databaseProvider);
  }

  public static ItemDao proxyProvideEnvironmentRepository(AppModule instance,
      EnvironmentsDatabase database) {
    // checkNotNullFromProvides turns a null DAO into a NullPointerException, so callers of get
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.getEnvironmentDao(database));
  }

  @Override
  public ItemDao get() {
    // The database is taken from the provider first, then passed with the module to the static
    // proxy.
    return proxyProvideEnvironmentRepository(module, databaseProvider.get());
  }
}
