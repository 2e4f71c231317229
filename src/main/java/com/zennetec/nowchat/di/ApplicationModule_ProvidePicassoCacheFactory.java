/*
 * Produces the Picasso Cache for the dependency graph from the Application supplied by the
 * provider. The actual construction is delegated to
 * ApplicationModule.INSTANCE.providePicassoCache.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import com.squareup.picasso.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePicassoCacheFactory implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidePicassoCacheFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // This class keeps no instance of its own, so each call pulls the Application again and runs
    // the module method again.
    return providePicassoCache(applicationProvider.get());
  }

  public static ApplicationModule_ProvidePicassoCacheFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidePicassoCacheFactory(applicationProvider);
  }

  public static Cache providePicassoCache(Application application) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providePicassoCache(application));
  }
}
