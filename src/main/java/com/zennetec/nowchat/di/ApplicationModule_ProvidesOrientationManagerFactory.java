/*
 * Builds the DisplayOrientationProvider from the Configuration binding through
 * ApplicationModule.INSTANCE.providesOrientationManager. The Configuration factory in this package
 * derives that value from Resources.
 */
package com.zennetec.nowchat.di;

import android.content.res.Configuration;
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesOrientationManagerFactory implements Factory<DisplayOrientationProvider> {
  private final Provider<Configuration> configurationProvider;

  public ApplicationModule_ProvidesOrientationManagerFactory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public DisplayOrientationProvider get() {
    // The Configuration is read afresh on each call and not stored, so the orientation provider is
    // built from whatever the Configuration provider returns at that moment.
    return providesOrientationManager(configurationProvider.get());
  }

  public static ApplicationModule_ProvidesOrientationManagerFactory create(Provider<Configuration> configurationProvider) {
    return new ApplicationModule_ProvidesOrientationManagerFactory(configurationProvider);
  }

  public static DisplayOrientationProvider providesOrientationManager(Configuration configuration) {
    // If the module returns null, checkNotNullFromProvides throws rather than injecting it.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesOrientationManager(configuration));
  }
}
