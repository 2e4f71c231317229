package app.impersonate;

import app.push2.PushRegistrationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import io.reactivex.rxjava3.core.Single;

/**
 * Only the token is resolved at get(); the push registration manager and view model are passed as
 * providers and resolved later by ImpersonationManager.
 */
public final class ServiceSessionFactory implements Factory<ImpersonationManager> {
  private final Provider<PushRegistrationManager> serviceProvider;

  private final Provider<Single<String>> tokenProvider;

  private final Provider<app.impersonation.ImpersonationViewModel> userProvider;

  public ServiceSessionFactory(Provider<PushRegistrationManager> serviceProvider,
      Provider<Single<String>> tokenProvider,
      Provider<app.impersonation.ImpersonationViewModel> userProvider) {
    this.serviceProvider = serviceProvider;
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
  }

  public static ServiceSessionFactory create(Provider<PushRegistrationManager> serviceProvider,
      Provider<Single<String>> tokenProvider,
      Provider<app.impersonation.ImpersonationViewModel> userProvider) {
    return new ServiceSessionFactory(serviceProvider, tokenProvider, userProvider);
  }

  public static ImpersonationManager newInstance(javax.inject.Provider<PushRegistrationManager> service,
      Single<String> token, javax.inject.Provider<app.impersonation.ImpersonationViewModel> user) {
    return new ImpersonationManager(service, token, user);
  }

  @Override
  public ImpersonationManager get() {
    // Keep this mix: turning the two providers into resolved values would create them when the
    // manager is built, not when it needs them.
    return newInstance(serviceProvider, tokenProvider.get(), userProvider);
  }
}
