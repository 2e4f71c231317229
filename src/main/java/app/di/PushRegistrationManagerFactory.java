/*
 * Supplies a PushRegistrationManager from AppModule.getPushRegistrationManager; it fetches the
 * RestClient from its provider on every get and routes both through the static
 * proxyPushRegistrationManager.
 */
package app.di;

import app.push2.PushRegistrationManager;
import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushRegistrationManagerFactory implements Factory<PushRegistrationManager> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public PushRegistrationManagerFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public PushRegistrationManager get() {
    return proxyPushRegistrationManager(module, sdkProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static PushRegistrationManagerFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new PushRegistrationManagerFactory(module, sdkProvider);
  }

  public static PushRegistrationManager proxyPushRegistrationManager(AppModule instance,
      RestClient sdkSessionManager) {
    // No null check is applied, so a null manager from the module is passed straight back to the
    // caller.
    return instance.getPushRegistrationManager(sdkSessionManager);
  }
}
