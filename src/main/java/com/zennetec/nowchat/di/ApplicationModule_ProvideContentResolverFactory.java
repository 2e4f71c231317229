/*
 * Supplies a ContentResolver obtained by passing the provided Application to
 * ApplicationModule.INSTANCE.provideContentResolver. It depends on Application directly rather
 * than on a Context provider, and get() repeats the provider read and the module call each time.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ContentResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideContentResolverFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(applicationProvider.get());
  }

  public static ApplicationModule_ProvideContentResolverFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideContentResolverFactory(applicationProvider);
  }

  public static ContentResolver provideContentResolver(Application application) {
    // A null result fails here with NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideContentResolver(application));
  }
}
