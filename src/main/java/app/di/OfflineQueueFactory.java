/*
 * Supplies an OfflineDocumentLoader by handing a RestClient, freshly resolved on every get, to the
 * module's getOfflineSearch through the static provideOfflineQueue.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineDocumentLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineQueueFactory implements Factory<OfflineDocumentLoader> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public OfflineQueueFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public OfflineDocumentLoader get() {
    return provideOfflineQueue(module, sdkProvider.get());
  }

  public static OfflineQueueFactory create(AppModule module,
      Provider<RestClient> sdkProvider) {
    return new OfflineQueueFactory(module, sdkProvider);
  }

  public static OfflineDocumentLoader provideOfflineQueue(AppModule instance, RestClient sdk) {
    // No null check is applied, so a null loader from the module passes straight through to the
    // caller.
    return instance.getOfflineSearch(sdk);
  }
}
