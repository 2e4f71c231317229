/*
 * Dagger factory for InstanceIdValidator. It stores providers for HashUtils, the instance id, the
 * environment status repository and BravoTecManager. get resolves three of them to values. The
 * instance-id provider is passed through as-is, so the validator receives a Provider and not a
 * fixed String.
 */
package com.zennetec.mobilesky.utils;

import environment.EnvironmentStatusRepository;
import environment.BravoTecManager;

import com.zennetec.sdk.utils.HashUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstanceIdValidatorFactory implements Factory<InstanceIdValidator> {
  private final Provider<HashUtils> hashUtilsProvider;

  /**
   * Passed to newInstance as a javax.inject.Provider, which compiles because
   * dagger.internal.Provider extends it.
   */
  private final Provider<String> instanceIdProvider;

  private final Provider<EnvironmentStatusRepository>
      environmentStatusRepositoryProvider;

  private final Provider<BravoTecManager> bravoTecManagerProvider;

  public InstanceIdValidatorFactory(
      Provider<HashUtils> hashUtilsProvider,
      Provider<String> instanceIdProvider,
      Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider,
      Provider<BravoTecManager> bravoTecManagerProvider) {
    this.hashUtilsProvider = hashUtilsProvider;
    this.instanceIdProvider = instanceIdProvider;
    this.environmentStatusRepositoryProvider = environmentStatusRepositoryProvider;
    this.bravoTecManagerProvider = bravoTecManagerProvider;
  }

  public static InstanceIdValidatorFactory create(
      Provider<HashUtils> hashUtilsProvider,
      Provider<String> instanceIdProvider,
      Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider,
      Provider<BravoTecManager> bravoTecManagerProvider) {
    return new InstanceIdValidatorFactory(
        hashUtilsProvider,
        instanceIdProvider,
        environmentStatusRepositoryProvider,
        bravoTecManagerProvider);
  }

  /**
   * instanceId is a Provider, so the validator can read the id each time it needs it and not once
   * at construction.
   */
  public static InstanceIdValidator newInstance(
      HashUtils hashUtils,
      javax.inject.Provider<String> instanceId,
      EnvironmentStatusRepository environmentStatusRepository,
      BravoTecManager bravoTecManager) {
    return new InstanceIdValidator(hashUtils, instanceId, environmentStatusRepository, bravoTecManager);
  }

  @Override
  public InstanceIdValidator get() {
    // Only instanceIdProvider is passed without calling get, and each call builds a new validator.
    return newInstance(
        hashUtilsProvider.get(),
        instanceIdProvider,
        environmentStatusRepositoryProvider.get(),
        bravoTecManagerProvider.get());
  }
}
