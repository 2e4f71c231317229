/*
 * Builds EnvironmentViewModel instances from an EnvironmentConnector provider and a Resources
 * provider, creating a new view model on each get(). newInstance is public and calls the
 * package-private constructor.
 */
package com.zennetec.mobilesky.ui.environments;

import android.content.res.Resources;

import environment.EnvironmentConnector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnvironmentViewModel_Factory implements Factory<EnvironmentViewModel> {

  @Override
  public EnvironmentViewModel get() {
    // Both providers are queried on every call, so each view model gets whatever connector and
    // resources they return at that moment.
    return newInstance(connectorProvider.get(), resourcesProvider.get());
  }

  public static EnvironmentViewModel_Factory create(Provider<EnvironmentConnector> connectorProvider,
      Provider<Resources> resourcesProvider) {
    return new EnvironmentViewModel_Factory(connectorProvider, resourcesProvider);
  }

  public static EnvironmentViewModel newInstance(EnvironmentConnector environmentConnector,
      Resources resources) {
    return new EnvironmentViewModel(environmentConnector, resources);
  }

  public EnvironmentViewModel_Factory(Provider<EnvironmentConnector> connectorProvider,
      Provider<Resources> resourcesProvider) {
    this.connectorProvider = connectorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  private final Provider<EnvironmentConnector> connectorProvider;
  private final Provider<Resources> resourcesProvider;
}
