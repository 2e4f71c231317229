/*
 * Creates this package's ImpersonationViewModel for Dagger. Each get() resolves both providers
 * once and passes the results to the constructor, so every call returns a new view model.
 */
package app.impersonate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventSessionFactory implements Factory<ImpersonationViewModel> {
  /**
   * Holds the app.impersonation ImpersonationViewModel, a different class from the same-named one
   * this factory builds. The qualified name keeps the two apart.
   */
  private final Provider<app.impersonation.ImpersonationViewModel> eventsProvider;

  private final Provider<ImpersonationManager> userProvider;

  public EventSessionFactory(Provider<app.impersonation.ImpersonationViewModel> eventsProvider,
      Provider<ImpersonationManager> userProvider) {
    this.eventsProvider = eventsProvider;
    this.userProvider = userProvider;
  }

  public static EventSessionFactory create(
      Provider<app.impersonation.ImpersonationViewModel> eventsProvider,
      Provider<ImpersonationManager> userProvider) {
    return new EventSessionFactory(eventsProvider, userProvider);
  }

  /**
   * Static, so the view model can also be built from values already in hand, with no providers
   * involved.
   */
  public static ImpersonationViewModel newInstance(
      app.impersonation.ImpersonationViewModel events, ImpersonationManager user) {
    return new ImpersonationViewModel(events, user);
  }

  @Override
  public ImpersonationViewModel get() {
    return newInstance(eventsProvider.get(), userProvider.get());
  }
}
