/*
 * Produces an OfflineSyncService by passing an OfflineSyncServiceProvider to
 * SdkProvidersModule.provideOfflineSyncService. get() resolves the service provider and hands it
 * to the static provide, which null-checks the result.
 */
package app.di4;

import app.network2.OfflineSyncService;
import app.network2.OfflineSyncServiceProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RepositoryFactory3 implements Factory<OfflineSyncService> {
  private final SdkProvidersModule api;

  private final Provider<OfflineSyncServiceProvider> serviceProvider;

  public RepositoryFactory3(SdkProvidersModule api,
      Provider<OfflineSyncServiceProvider> serviceProvider) {
    this.api = api;
    this.serviceProvider = serviceProvider;
  }

  public static RepositoryFactory3 create(SdkProvidersModule api,
      Provider<OfflineSyncServiceProvider> serviceProvider) {
    return new RepositoryFactory3(api, serviceProvider);
  }

  public static OfflineSyncService provide(SdkProvidersModule api,
      OfflineSyncServiceProvider serviceProvider) {
    // The service provider is forwarded unchanged, and a null result becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(api.provideOfflineSyncService(serviceProvider));
  }

  @Override
  public OfflineSyncService get() {
    // The service provider is resolved on every call and never stored, so each call can see a
    // different instance if its binding is unscoped.
    return provide(api, serviceProvider.get());
  }
}
