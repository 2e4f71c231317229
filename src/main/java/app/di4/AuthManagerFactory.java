package app.di4;

import com.zennetec.sdk.auth.AccountManagerApi;
import com.zennetec.sdk.auth.AccountDao;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Yields an AccountManagerApi by handing the AccountDao to the module's provideAuthStore.
 */
public final class AuthManagerFactory implements Factory<AccountManagerApi> {
  private final AppModule module;

  private final Provider<AccountDao> authStore;

  public AuthManagerFactory(AppModule module, Provider<AccountDao> authStore) {
    this.module = module;
    this.authStore = authStore;
  }

  public static AuthManagerFactory create(AppModule module, Provider<AccountDao> authStore) {
    return new AuthManagerFactory(module, authStore);
  }

  /**
   * Input is the AccountDao and output is the AccountManagerApi. The module method name refers to the
   * input type.
   */
  public static AccountManagerApi provide(AppModule module, AccountDao authStore) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthStore(authStore));
  }

  @Override
  public AccountManagerApi get() {
    return provide(module, authStore.get());
  }
}
