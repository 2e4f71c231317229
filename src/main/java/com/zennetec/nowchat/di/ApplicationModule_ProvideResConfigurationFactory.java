/*
 * Derives the Configuration binding from the injected Resources by calling
 * ApplicationModule.INSTANCE.provideResConfiguration. It takes its input from a Resources
 * provider, and the orientation factory in this package takes a provider of the Configuration it
 * produces.
 */
package com.zennetec.nowchat.di;

import android.content.res.Configuration;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideResConfigurationFactory implements Factory<Configuration> {
  private final Provider<Resources> resourcesProvider;

  public ApplicationModule_ProvideResConfigurationFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Configuration get() {
    return provideResConfiguration(resourcesProvider.get());
  }

  public static ApplicationModule_ProvideResConfigurationFactory create(Provider<Resources> resourcesProvider) {
    return new ApplicationModule_ProvideResConfigurationFactory(resourcesProvider);
  }

  public static Configuration provideResConfiguration(Resources resources) {
    // A null Configuration from the module is rejected by checkNotNullFromProvides with an
    // exception, so it never reaches dependents.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideResConfiguration(resources));
  }
}
