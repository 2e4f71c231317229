/*
 * Supplies the ApiVersion that the AppModule reads from a RestClient, which is fetched from its
 * provider on every get() call.
 */
package app.di;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;

public final class SdkCoreFactory implements dagger.internal.Factory<ApiVersion> {
  private final AppModule module;

  /**
   * Kept as a provider so the client is resolved only when an ApiVersion is requested.
   */
  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public SdkCoreFactory(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public ApiVersion get() {
    // Each call asks the module again; this factory holds no cached version.
    return provideSdkCore(module, sdkAppProvider.get());
  }

  public static SdkCoreFactory create(AppModule module,
      dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new SdkCoreFactory(module, sdkAppProvider);
  }

  /**
   * A null from getApiVersion throws NullPointerException rather than being injected.
   */
  public static ApiVersion provideSdkCore(AppModule instance, RestClient sdkApp) {
    // The module's result passes through checkNotNullFromProvides before it is handed to callers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getApiVersion(sdkApp));
  }
}
