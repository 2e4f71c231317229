/*
 * Supplies an OfflineDocumentRepository from the module's getOfflineRetry. Each get resolves the
 * RestClient anew and passes it through the static provideOfflineSync.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineDocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineSyncFactory implements Factory<OfflineDocumentRepository> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public OfflineSyncFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public OfflineDocumentRepository get() {
    return provideOfflineSync(module, sdkProvider.get());
  }

  public static OfflineSyncFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new OfflineSyncFactory(module, sdkProvider);
  }

  public static OfflineDocumentRepository provideOfflineSync(AppModule instance,
      RestClient sdk) {
    // The repository is handed back without a null check, so a null from getOfflineRetry reaches
    // the caller.
    return instance.getOfflineRetry(sdk);
  }
}
