/*
 * Resolves the RestClient each time get runs and passes it, with the module it holds, to
 * provideSdkString; there is no create method, so instances come from the constructor.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies the base URL from AppModule.getBaseUrl, using the session manager.
 */
public final class SdkStringFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public SdkStringFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public String get() {
    return provideSdkString(module, sdkProvider.get());
  }

  public static String provideSdkString(AppModule instance, RestClient sdkSessionManager) {
    // No null check is made, so a null from getBaseUrl is returned as is.
    return instance.getBaseUrl(sdkSessionManager);
  }
}
