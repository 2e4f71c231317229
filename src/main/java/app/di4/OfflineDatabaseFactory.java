package app.di4;

import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.storage.EncryptedDatabaseFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import os.Tracer;

/**
 * Builds the OfflineDatabase from an encrypted database factory, a String name and an
 * OfflineConfig.
 */
public final class OfflineDatabaseFactory implements Factory<OfflineDatabase> {
  private final SdkProvidersModule api;

  private final Provider<EncryptedDatabaseFactory> databaseFactory;

  private final Provider<String> databaseName;

  private final Provider<Tracer> tracer;

  public OfflineDatabaseFactory(SdkProvidersModule api,
      Provider<EncryptedDatabaseFactory> databaseFactory, Provider<String> databaseName,
      Provider<Tracer> tracer) {
    this.api = api;
    this.databaseFactory = databaseFactory;
    this.databaseName = databaseName;
    this.tracer = tracer;
  }

  public static OfflineDatabaseFactory create(SdkProvidersModule api,
      Provider<EncryptedDatabaseFactory> databaseFactory, Provider<String> databaseName,
      Provider<Tracer> tracer) {
    return new OfflineDatabaseFactory(api, databaseFactory, databaseName, tracer);
  }

  /**
   * Arguments are forwarded to buildOfflineDatabase in the same order: factory, name, tracer. The
   * String name is typed loosely, so the graph must bind the intended String here.
   */
  public static OfflineDatabase provide(SdkProvidersModule api,
      EncryptedDatabaseFactory databaseFactory, String databaseName, Tracer tracer) {
    return Preconditions.checkNotNullFromProvides(api.buildOfflineDatabase(databaseFactory, databaseName, tracer));
  }

  @Override
  public OfflineDatabase get() {
    // Providers resolve left to right, so the database factory is obtained before the name and
    // tracer.
    return provide(api, databaseFactory.get(), databaseName.get(), tracer.get());
  }
}
