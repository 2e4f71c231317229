package app.support;

import android.app.Application;
import android.content.RestrictionsManager;

import lw.e_2;
import lw.k;

public final class RestrictionsManagerFactory implements e_2<RestrictionsManager> {
  private final RestrictionsProvider module;

  private final k<Application> applicationProvider;

  public RestrictionsManagerFactory(RestrictionsProvider module,
      k<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RestrictionsManager get() {
    return provideRestrictionsManager(module, applicationProvider.get());
  }

  public static RestrictionsManagerFactory create(RestrictionsProvider module,
      k<Application> applicationProvider) {
    return new RestrictionsManagerFactory(module, applicationProvider);
  }

  /**
   * The static form lets callers pass a module and application directly, bypassing the stored
   * providers.
   */
  public static RestrictionsManager provideRestrictionsManager(RestrictionsProvider instance,
      Application application) {
    return lw.j.f(instance.getRestrictionsManager(application));
  }
}
