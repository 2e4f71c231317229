/*
 * Supplies a CustomMapLoader that the AppModule's getSdkConfig returns for a RestClient obtained
 * from its provider on every get() call.
 */
package app.di;

import com.zennetec.sdk.CustomMapLoader;
import com.zennetec.sdk.RestClient;

public final class SdkFeatureFactory implements dagger.internal.Factory<CustomMapLoader> {
  private final AppModule module;

  /**
   * The client is looked up lazily, at get() time.
   */
  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public SdkFeatureFactory(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public CustomMapLoader get() {
    // No instance is kept here, so whether callers share one loader depends on AppModule.
    return provideSdkFeature(module, sdkAppProvider.get());
  }

  public static SdkFeatureFactory create(AppModule module,
      dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new SdkFeatureFactory(module, sdkAppProvider);
  }

  /**
   * A null loader passes through to the caller as is.
   */
  public static CustomMapLoader provideSdkFeature(AppModule instance, RestClient sdkApp) {
    // The loader is returned directly, without the checkNotNullFromProvides step many sibling providers apply.
    return instance.getSdkConfig(sdkApp);
  }
}
