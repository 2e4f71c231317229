/*
 * Supplies an OfflineAttachmentUpdater from the module's getOfflineSettings. get resolves the
 * RestClient each time and delegates to the static provideOfflineStore, so nothing is cached here.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineAttachmentUpdater;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineStoreFactory implements Factory<OfflineAttachmentUpdater> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public OfflineStoreFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public OfflineAttachmentUpdater get() {
    return provideOfflineStore(module, sdkProvider.get());
  }

  public static OfflineStoreFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new OfflineStoreFactory(module, sdkProvider);
  }

  public static OfflineAttachmentUpdater provideOfflineStore(AppModule instance,
      RestClient sdk) {
    // The updater is returned unchecked, so a null from getOfflineSettings reaches the caller
    // unchanged.
    return instance.getOfflineSettings(sdk);
  }
}
