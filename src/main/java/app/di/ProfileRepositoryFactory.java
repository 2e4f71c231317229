/*
 * Supplies a ClientScriptManager by calling AppModule.getClientScriptManager with the RestClient
 * its provider returns, resolved again on each get call.
 */
package app.di;

import app.veldavex.ClientScriptManager;
import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileRepositoryFactory implements Factory<ClientScriptManager> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public ProfileRepositoryFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ClientScriptManager get() {
    // The RestClient is resolved before the module is called.
    return proxyProfileRepository(module, sdkProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ProfileRepositoryFactory create(
      AppModule module, Provider<RestClient> sdkProvider) {
    return new ProfileRepositoryFactory(module, sdkProvider);
  }

  public static ClientScriptManager proxyProfileRepository(
      AppModule instance, RestClient sdkSessionManager) {
    // The module's result is returned as is, with no null check.
    return instance.getClientScriptManager(sdkSessionManager);
  }
}
