package app.di;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.SdkSessionManager;

/**
 * Provides ApiVersion from the session manager, built by the module's getRequestBuilder method.
 */
public final class SdkCoreFactory implements lw.e_2<ApiVersion> {
  private final AppModule module;

  private final lw.k<SdkSessionManager> sdkAppProvider;

  public SdkCoreFactory(AppModule module, lw.k<SdkSessionManager> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public ApiVersion get() {
    return provideSdkCore(module, sdkAppProvider.get());
  }

  public static SdkCoreFactory create(AppModule module,
      lw.k<SdkSessionManager> sdkAppProvider) {
    return new SdkCoreFactory(module, sdkAppProvider);
  }

  public static ApiVersion provideSdkCore(AppModule instance, SdkSessionManager sdkApp) {
    // The module's result passes through lw.j.f before it is handed to callers.
    return lw.j.f(instance.getRequestBuilder(sdkApp));
  }
}
