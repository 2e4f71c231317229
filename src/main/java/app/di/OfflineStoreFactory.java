package app.di;

import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.offline.OfflineAttachmentUpdater;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineStoreFactory implements Factory<OfflineAttachmentUpdater> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public OfflineStoreFactory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public OfflineAttachmentUpdater get() {
    return provideOfflineStore(module, sdkProvider.get());
  }

  public static OfflineStoreFactory create(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    return new OfflineStoreFactory(module, sdkProvider);
  }

  public static OfflineAttachmentUpdater provideOfflineStore(AppModule instance,
      SdkSessionManager sdk) {
    return instance.getOfflineSettings(sdk);
  }
}
