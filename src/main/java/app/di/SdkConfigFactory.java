/*
 * Supplies a RestClient by passing an upstream RestClient, resolved on every get, to the module's
 * getCacheManager and returning whatever that yields.
 */
package app.di;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkConfigFactory implements Factory<RestClient> {
  private final AppModule module;

  // Source of the input RestClient. The client this factory provides is the one getCacheManager
  // returns, not this input directly.
  private final Provider<RestClient> sdkProvider;

  public SdkConfigFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public RestClient get() {
    return provideSdkConfig(module, sdkProvider.get());
  }

  public static SdkConfigFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new SdkConfigFactory(module, sdkProvider);
  }

  public static RestClient provideSdkConfig(AppModule instance, RestClient sdk) {
    // The result is returned unchecked, so a null from getCacheManager reaches the caller.
    return instance.getCacheManager(sdk);
  }
}
