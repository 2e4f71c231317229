/*
 * Builds an ImpersonationManager for Dagger from three inputs but resolves only one of them at
 * build time. The Single<String> is taken from its provider in get(). The PushRegistrationManager
 * provider and the app.impersonation ImpersonationViewModel provider are passed on unresolved. The
 * manager can therefore fetch those two when it needs them, and building it does not create them.
 */
package app.impersonate;

import app.push2.PushRegistrationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import io.reactivex.rxjava3.core.Single;

public final class ServiceSessionFactory implements Factory<ImpersonationManager> {
  private final Provider<PushRegistrationManager> pushRegistrationManagerProvider;

  /**
   * get() on this provider yields the Single itself. This factory never subscribes to it.
   */
  private final Provider<Single<String>> tokenProvider;

  private final Provider<app.impersonation.ImpersonationViewModel> impersonationViewModelProvider;

  public ServiceSessionFactory(Provider<PushRegistrationManager> pushRegistrationManagerProvider,
      Provider<Single<String>> tokenProvider,
      Provider<app.impersonation.ImpersonationViewModel> impersonationViewModelProvider) {
    this.pushRegistrationManagerProvider = pushRegistrationManagerProvider;
    this.tokenProvider = tokenProvider;
    this.impersonationViewModelProvider = impersonationViewModelProvider;
  }

  public static ServiceSessionFactory create(Provider<PushRegistrationManager> pushRegistrationManagerProvider,
      Provider<Single<String>> tokenProvider,
      Provider<app.impersonation.ImpersonationViewModel> impersonationViewModelProvider) {
    return new ServiceSessionFactory(pushRegistrationManagerProvider, tokenProvider, impersonationViewModelProvider);
  }

  /**
   * The parameter kinds mirror get(): provider, resolved Single, provider.
   */
  public static ImpersonationManager newInstance(javax.inject.Provider<PushRegistrationManager> pushRegistrationManager,
      Single<String> token, javax.inject.Provider<app.impersonation.ImpersonationViewModel> impersonationViewModel) {
    return new ImpersonationManager(pushRegistrationManager, token, impersonationViewModel);
  }

  @Override
  public ImpersonationManager get() {
    // Only tokenProvider is called here. The other two arguments are the stored providers,
    // accepted because dagger.internal.Provider extends javax.inject.Provider.
    return newInstance(pushRegistrationManagerProvider, tokenProvider.get(), impersonationViewModelProvider);
  }
}
