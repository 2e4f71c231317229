/*
 * Turns the Application from the injected provider into a Context through
 * ApplicationModule.INSTANCE.provideApplicationContext. Each get() reads the provider and calls
 * the module again, and nothing besides the provider is stored.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideApplicationContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationContextFactory(applicationProvider);
  }

  public static Context provideApplicationContext(Application application) {
    // Null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideApplicationContext(application));
  }
}
