package app.di;

import app.language.InstanceLanguageRepository;
import com.zennetec.sdk.SdkSessionManager;

/**
 * Provides InstanceLanguageRepository from the session manager through the module instance.
 */
public final class InstanceLanguageRepositoryFactory implements lw.e_2<InstanceLanguageRepository> {
  private final AppModule module;

  private final lw.k<SdkSessionManager> sdkAppProvider;

  public InstanceLanguageRepositoryFactory(AppModule module, lw.k<SdkSessionManager> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public InstanceLanguageRepository get() {
    return provideInstanceLanguageRepository(module, sdkAppProvider.get());
  }

  public static InstanceLanguageRepositoryFactory create(AppModule module,
      lw.k<SdkSessionManager> sdkAppProvider) {
    return new InstanceLanguageRepositoryFactory(module, sdkAppProvider);
  }

  public static InstanceLanguageRepository provideInstanceLanguageRepository(AppModule instance,
      SdkSessionManager sdkApp) {
    // The repository is returned directly, without the lw.j.f step many sibling providers apply.
    return instance.getInstanceLanguageRepository(sdkApp);
  }
}
