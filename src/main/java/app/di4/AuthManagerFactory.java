package app.di4;

import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.auth.AuthStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Yields an AuthManager by handing the AuthStore to the module's provideAuthStore.
 */
public final class AuthManagerFactory implements Factory<AuthManager> {
  private final AppModule module;

  private final Provider<AuthStore> authStore;

  public AuthManagerFactory(AppModule module, Provider<AuthStore> authStore) {
    this.module = module;
    this.authStore = authStore;
  }

  public static AuthManagerFactory create(AppModule module, Provider<AuthStore> authStore) {
    return new AuthManagerFactory(module, authStore);
  }

  /**
   * Input is the AuthStore and output is the AuthManager. The module method name refers to the
   * input type.
   */
  public static AuthManager provide(AppModule module, AuthStore authStore) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthStore(authStore));
  }

  @Override
  public AuthManager get() {
    return provide(module, authStore.get());
  }
}
