/*
 * Produces an OfflineDocumentDao from an OfflineDatabase by calling
 * SdkProvidersModule.provideOfflineActionDao. get() resolves the database provider and delegates
 * to the static provide.
 */
package app.di4;

import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfflineDaoFactory implements Factory<OfflineDocumentDao> {
  private final SdkProvidersModule api;

  private final Provider<OfflineDatabase> database;

  public OfflineDaoFactory(SdkProvidersModule api, Provider<OfflineDatabase> database) {
    this.api = api;
    this.database = database;
  }

  public static OfflineDaoFactory create(SdkProvidersModule api,
      Provider<OfflineDatabase> database) {
    return new OfflineDaoFactory(api, database);
  }

  public static OfflineDocumentDao provide(SdkProvidersModule api, OfflineDatabase database) {
    // The database comes in already built; a null DAO from the module is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(api.provideOfflineActionDao(database));
  }

  @Override
  public OfflineDocumentDao get() {
    // Resolving database may itself build the database through its own factory, so the first call
    // can be expensive.
    return provide(api, database.get());
  }
}
