/*
 * Supplies the OfflineWriteBackActionsDao that AppModule.provideOfflineActionDao obtains from an
 * OfflineWriteBackActionsDatabase. The database is read from its provider on each get(), so the
 * DAO is requested from the module on every call rather than stored here.
 */
package app.di4;

import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import persistence.OfflineWriteBackActionsDao;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WriteBackFactory implements Factory<OfflineWriteBackActionsDao> {
  private final AppModule module;

  /**
   * The database source; the DAO cannot be produced without it.
   */
  private final Provider<OfflineWriteBackActionsDatabase> databaseProvider;

  public WriteBackFactory(AppModule module,
      Provider<OfflineWriteBackActionsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static WriteBackFactory create(AppModule module,
      Provider<OfflineWriteBackActionsDatabase> databaseProvider) {
    return new WriteBackFactory(module, databaseProvider);
  }

  /**
   * The DAO comes from provideOfflineActionDao and passes through checkNotNullFromProvides before it is
   * returned.
   */
  public static OfflineWriteBackActionsDao provideWriteBackActions(AppModule instance,
      OfflineWriteBackActionsDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineActionDao(database));
  }

  @Override
  public OfflineWriteBackActionsDao get() {
    // Delegates to the static method, whose null check guards this path.
    return provideWriteBackActions(module, databaseProvider.get());
  }
}
