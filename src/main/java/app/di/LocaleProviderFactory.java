/*
 * Resolves the RestClient on every get call and passes it, along with the module it holds, to the
 * static proxyLocaleProvider.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.core.LocaleSettings;

/**
 * Supplies a LocaleSettings from AppModule.getLocaleProvider, using the session manager.
 */
public final class LocaleProviderFactory implements Factory<LocaleSettings> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public LocaleProviderFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public LocaleSettings get() {
    return proxyLocaleProvider(module, sdkProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same two arguments.
   */
  public static LocaleProviderFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new LocaleProviderFactory(module, sdkProvider);
  }

  public static LocaleSettings proxyLocaleProvider(AppModule instance, RestClient sdkSessionManager) {
    // No null check here, so whatever getLocaleProvider returns, including null, reaches the
    // caller.
    return instance.getLocaleProvider(sdkSessionManager);
  }
}
