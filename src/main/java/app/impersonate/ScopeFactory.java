/*
 * Builds a UsersListViewModel for Dagger from a UsersListRepository and an ImpersonationManager.
 * Both providers are resolved on each get() call, so every call returns a new view model.
 * newInstance takes the same two values ready-made.
 */
package app.impersonate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScopeFactory implements Factory<UsersListViewModel> {
  private final Provider<UsersListRepository> keysProvider;

  private final Provider<ImpersonationManager> scopeProvider;

  public ScopeFactory(Provider<UsersListRepository> keysProvider,
      Provider<ImpersonationManager> scopeProvider) {
    this.keysProvider = keysProvider;
    this.scopeProvider = scopeProvider;
  }

  public static ScopeFactory create(Provider<UsersListRepository> keysProvider,
      Provider<ImpersonationManager> scopeProvider) {
    return new ScopeFactory(keysProvider, scopeProvider);
  }

  /**
   * The repository goes first and the manager second, matching the UsersListViewModel constructor.
   */
  public static UsersListViewModel newInstance(UsersListRepository keys,
      ImpersonationManager scope) {
    return new UsersListViewModel(keys, scope);
  }

  @Override
  public UsersListViewModel get() {
    return newInstance(keysProvider.get(), scopeProvider.get());
  }
}
