/*
 * Derives a Context from the Application by calling AppModule.provideAppContext, and resolves the
 * Application provider on every get call.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is taken from the provider at call time, so this factory holds no Context of
    // its own.
    return proxyContext(module, applicationProvider.get());
  }

  public static ApplicationContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationContextFactory(module, applicationProvider);
  }

  public static Context proxyContext(AppModule instance, Application application) {
    // A null Context causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppContext(application));
  }
}
