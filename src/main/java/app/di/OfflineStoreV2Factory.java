/*
 * Supplies an OfflineRefreshedItemProvider obtained from the module's getOfflineQueue, for a
 * RestClient that get resolves per call before delegating to the static provideOfflineStoreV2.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineRefreshedItemProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineStoreV2Factory implements Factory<OfflineRefreshedItemProvider> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public OfflineStoreV2Factory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public OfflineRefreshedItemProvider get() {
    return provideOfflineStoreV2(module, sdkProvider.get());
  }

  public static OfflineStoreV2Factory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new OfflineStoreV2Factory(module, sdkProvider);
  }

  public static OfflineRefreshedItemProvider provideOfflineStoreV2(AppModule instance,
      RestClient sdk) {
    // No checkNotNullFromProvides is applied here, so the caller receives a null result unchanged.
    return instance.getOfflineQueue(sdk);
  }
}
