/*
 * Supplies a ThemeApi from AppModule.provideThemeApi, passing the RestClient resolved from its
 * provider on every get call through the static proxyThemeApi.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;
import theme.ThemeApi;

public final class ThemeApiFactory implements Factory<ThemeApi> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public ThemeApiFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ThemeApi get() {
    return proxyThemeApi(module, sdkProvider.get());
  }

  /**
   * Static alternative to the constructor.
   */
  public static ThemeApiFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new ThemeApiFactory(module, sdkProvider);
  }

  public static ThemeApi proxyThemeApi(AppModule instance, RestClient sdkSessionManager) {
    // The module's result is returned as is, without a null check.
    return instance.provideThemeApi(sdkSessionManager);
  }
}
