package app.di;

import com.zennetec.sdk.SdkSessionManager;
import dagger.internal.Factory;
import dagger.internal.Provider;
import locale.LocaleProvider;

/**
 * Supplies a LocaleProvider from AppModule.getLocaleProvider, using the session manager.
 */
public final class LocaleProviderFactory implements Factory<LocaleProvider> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public LocaleProviderFactory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public LocaleProvider get() {
    // The session manager is fetched on every call.
    return proxyLocaleProvider(module, sdkProvider.get());
  }

  public static LocaleProviderFactory create(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    return new LocaleProviderFactory(module, sdkProvider);
  }

  public static LocaleProvider proxyLocaleProvider(AppModule instance, SdkSessionManager sdkSessionManager) {
    // The provider is not null-checked, so a null from the module passes through to the caller.
    return instance.getLocaleProvider(sdkSessionManager);
  }
}
