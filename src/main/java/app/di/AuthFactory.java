/*
 * Obtains an AccountAuthStore from AppModule.getAuthProvider, passing in the RestClient fetched
 * from its provider on each get call.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.AccountAuthStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthFactory implements Factory<AccountAuthStore> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public AuthFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountAuthStore get() {
    return proxyAuth(module, sdkProvider.get());
  }

  /**
   * Static shortcut that calls the constructor with the same module and provider.
   */
  public static AuthFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new AuthFactory(module, sdkProvider);
  }

  public static AccountAuthStore proxyAuth(AppModule instance, RestClient sdkSessionManager) {
    // A null store from getAuthProvider makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.getAuthProvider(sdkSessionManager));
  }
}
