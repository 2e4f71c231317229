/*
 * Dagger factory that obtains a RestrictionsManager by asking a RestrictionsProvider module for it
 * with the Application from its provider. get() resolves the Application on each call and
 * delegates to provideRestrictionsManager(). AppComponentImpl wraps this factory in DoubleCheck so
 * the lookup happens once.
 */
package app.support;

import android.app.Application;
import android.content.RestrictionsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RestrictionsManagerFactory implements Factory<RestrictionsManager> {
  private final RestrictionsProvider module;

  private final Provider<Application> applicationProvider;

  public RestrictionsManagerFactory(RestrictionsProvider module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RestrictionsManager get() {
    return provideRestrictionsManager(module, applicationProvider.get());
  }

  public static RestrictionsManagerFactory create(RestrictionsProvider module,
      Provider<Application> applicationProvider) {
    return new RestrictionsManagerFactory(module, applicationProvider);
  }

  public static RestrictionsManager provideRestrictionsManager(RestrictionsProvider instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null manager.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getRestrictionsManager(application));
  }
}
