package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SdkSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkConfigFactory implements Factory<RestClient> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public SdkConfigFactory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public RestClient get() {
    return provideSdkConfig(module, sdkProvider.get());
  }

  public static SdkConfigFactory create(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    return new SdkConfigFactory(module, sdkProvider);
  }

  public static RestClient provideSdkConfig(AppModule instance, SdkSessionManager sdk) {
    return instance.getCacheManager(sdk);
  }
}
