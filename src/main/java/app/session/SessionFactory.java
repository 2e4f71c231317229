/*
 * Supplies an AppRefreshHandler by delegating to SessionModule's provideAppRefreshHandler. get()
 * resolves the impersonation view model, the RestClient held in sdkSession and the environment
 * repository. newInstance() then hands them to the module method and null-checks its result.
 * create() makes a new factory on each call and nothing is cached here, so every get() yields
 * whatever the module returns for freshly resolved inputs.
 */
package app.session;

import app.auth.zerotrust.AppRefreshHandler;
import app.impersonation.ImpersonationViewModel;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger provider class resolving {@code AppRefreshHandler}
 * dependencies from Dagger.
 */
public final class SessionFactory implements Factory<AppRefreshHandler> {
  private final Provider<ImpersonationViewModel> impersonationViewModel;
  private final Provider<RestClient> sdkSession;
  private final Provider<EnvironmentRepository> environmentRepository;

  public SessionFactory(
      Provider<ImpersonationViewModel> provider,
      Provider<RestClient> provider2,
      Provider<EnvironmentRepository> provider3) {
    this.impersonationViewModel = provider;
    this.sdkSession = provider2;
    this.environmentRepository = provider3;
  }

  @Override
  public AppRefreshHandler get() {
    // The three providers are resolved left to right; an exception from any of them propagates
    // before the module method is reached.
    return newInstance(impersonationViewModel.get(), sdkSession.get(), environmentRepository.get());
  }

  public static SessionFactory create(
      Provider<ImpersonationViewModel> provider,
      Provider<RestClient> provider2,
      Provider<EnvironmentRepository> provider3) {
    return new SessionFactory(provider, provider2, provider3);
  }

  public static AppRefreshHandler newInstance(
      ImpersonationViewModel impersonationViewModel,
      RestClient sdkSession,
      EnvironmentRepository environmentRepository) {
    // checkNotNullFromProvides wraps the module result so a null return from provideAppRefreshHandler is
    // not handed on silently.
    return Preconditions.checkNotNullFromProvides(
        SessionModule.INSTANCE.provideAppRefreshHandler(impersonationViewModel, sdkSession, environmentRepository));
  }
}
