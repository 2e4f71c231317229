/*
 * Supplies an InstanceLanguageRepository from the AppModule, passing in a RestClient fetched from
 * its provider on each get() call.
 */
package app.di;

import app.language.InstanceLanguageRepository;
import com.zennetec.sdk.RestClient;

public final class InstanceLanguageRepositoryFactory implements dagger.internal.Factory<InstanceLanguageRepository> {
  private final AppModule module;

  /**
   * The provider is kept rather than a client, so the RestClient is looked up only when a
   * repository is actually requested.
   */
  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public InstanceLanguageRepositoryFactory(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public InstanceLanguageRepository get() {
    // The client is fetched first and then handed to the static method, so a failure in the
    // provider stops the call before the module runs.
    return provideInstanceLanguageRepository(module, sdkAppProvider.get());
  }

  public static InstanceLanguageRepositoryFactory create(AppModule module,
      dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new InstanceLanguageRepositoryFactory(module, sdkAppProvider);
  }

  public static InstanceLanguageRepository provideInstanceLanguageRepository(AppModule instance,
      RestClient sdkApp) {
    // The repository is returned directly, without the checkNotNullFromProvides step many sibling providers apply.
    return instance.getInstanceLanguageRepository(sdkApp);
  }
}
