/*
 * Creates EnvironmentManagementViewModel instances from four providers: the environment
 * repository, a RestClient, a DemoEnvironmentHelper and a Boolean flag. The factory keeps the
 * providers and asks each for a value on every get(). A new view model is therefore made per call,
 * while the providers decide whether its dependencies are shared.
 */
package com.zennetec.mobilesky.ui.environments;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnvironmentManagementViewModel_Factory implements Factory<EnvironmentManagementViewModel> {

  @Override
  public EnvironmentManagementViewModel get() {
    // The Boolean from bravoTecEnabledProvider is unboxed into newInstance's boolean parameter, so
    // a null from that provider throws NullPointerException here.
    return newInstance(environmentRepositoryProvider.get(), serviceNowProvider.get(), stateProvider.get(), bravoTecEnabledProvider.get());
  }

  public static EnvironmentManagementViewModel_Factory create(
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<RestClient> serviceNowProvider, Provider<DemoEnvironmentHelper> stateProvider,
      Provider<Boolean> bravoTecEnabledProvider) {
    return new EnvironmentManagementViewModel_Factory(environmentRepositoryProvider, serviceNowProvider, stateProvider, bravoTecEnabledProvider);
  }

  /**
   * Callers that already hold the four objects can build the view model directly without
   * providers.
   */
  public static EnvironmentManagementViewModel newInstance(
      EnvironmentRepository environmentRepository, RestClient serviceNow, DemoEnvironmentHelper state,
      boolean bravoTecEnabled) {
    return new EnvironmentManagementViewModel(environmentRepository, serviceNow, state, bravoTecEnabled);
  }

  public EnvironmentManagementViewModel_Factory(
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<RestClient> serviceNowProvider, Provider<DemoEnvironmentHelper> stateProvider,
      Provider<Boolean> bravoTecEnabledProvider) {
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.serviceNowProvider = serviceNowProvider;
    this.stateProvider = stateProvider;
    this.bravoTecEnabledProvider = bravoTecEnabledProvider;
  }

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;
  private final Provider<RestClient> serviceNowProvider;
  private final Provider<DemoEnvironmentHelper> stateProvider;
  private final Provider<Boolean> bravoTecEnabledProvider;
}
