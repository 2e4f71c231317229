/*
 * Supplies the AppDatabase by fetching three dependencies from their providers and handing them to
 * DatabaseModule.provideAppDatabase. get resolves every provider on each call and delegates to the
 * static proxyAppDatabase, which callers can also use directly with objects they already hold;
 * create is a static alternative to the constructor.
 */
package app.di;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.app.PushNotificationJsonMapper;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.EncryptedDatabaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<EncryptedDatabaseFactory> storageProvider;

  private final Provider<PushNotificationJsonMapper> pushNotificationJsonMapperProvider;

  private final Provider<RestClient> sdkProvider;

  /**
   * Stores the providers rather than their values, so nothing is resolved until get runs.
   */
  public AppDatabaseFactory(Provider<EncryptedDatabaseFactory> storageProvider, Provider<PushNotificationJsonMapper> pushNotificationJsonMapperProvider, Provider<RestClient> sdkProvider) {
    this.storageProvider = storageProvider;
    this.pushNotificationJsonMapperProvider = pushNotificationJsonMapperProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AppDatabase get() {
    // Providers are resolved in argument order: storage, then the mapper, then the RestClient.
    return proxyAppDatabase(storageProvider.get(), pushNotificationJsonMapperProvider.get(), sdkProvider.get());
  }

  public static AppDatabaseFactory create(Provider<EncryptedDatabaseFactory> storageProvider, Provider<PushNotificationJsonMapper> pushNotificationJsonMapperProvider, Provider<RestClient> sdkProvider) {
    return new AppDatabaseFactory(storageProvider, pushNotificationJsonMapperProvider, sdkProvider);
  }

  public static AppDatabase proxyAppDatabase(EncryptedDatabaseFactory storage, PushNotificationJsonMapper pushNotificationJsonMapper, RestClient sdkSessionManager) {
    // A null from DatabaseModule triggers a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideAppDatabase(storage, pushNotificationJsonMapper, sdkSessionManager));
  }
}
