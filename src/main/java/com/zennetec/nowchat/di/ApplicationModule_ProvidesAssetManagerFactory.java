/*
 * Exposes an AssetManager to the dependency graph. The Application comes from the provider, and
 * ApplicationModule.INSTANCE.providesAssetManager produces the value.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.res.AssetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesAssetManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    return providesAssetManager(applicationProvider.get());
  }

  public static ApplicationModule_ProvidesAssetManagerFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesAssetManagerFactory(applicationProvider);
  }

  public static AssetManager providesAssetManager(Application application) {
    // checkNotNullFromProvides throws when the module yields null, so a missing AssetManager fails
    // at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesAssetManager(application));
  }
}
