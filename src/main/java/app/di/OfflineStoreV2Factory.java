package app.di;

import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.offline.OfflineRefreshedItemProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineStoreV2Factory implements Factory<OfflineRefreshedItemProvider> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public OfflineStoreV2Factory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public OfflineRefreshedItemProvider get() {
    return provideOfflineStoreV2(module, sdkProvider.get());
  }

  public static OfflineStoreV2Factory create(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    return new OfflineStoreV2Factory(module, sdkProvider);
  }

  public static OfflineRefreshedItemProvider provideOfflineStoreV2(AppModule instance,
      SdkSessionManager sdk) {
    return instance.getOfflineQueue(sdk);
  }
}
