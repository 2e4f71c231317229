package app.di;

import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.offline.OfflineDocumentLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineQueueFactory implements Factory<OfflineDocumentLoader> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public OfflineQueueFactory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public OfflineDocumentLoader get() {
    return provideOfflineQueue(module, sdkProvider.get());
  }

  public static OfflineQueueFactory create(AppModule module,
      Provider<SdkSessionManager> sdkProvider) {
    return new OfflineQueueFactory(module, sdkProvider);
  }

  public static OfflineDocumentLoader provideOfflineQueue(AppModule instance, SdkSessionManager sdk) {
    return instance.getOfflineCache(sdk);
  }
}
