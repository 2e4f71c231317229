/*
 * Provides CrossInstanceRouter instances for Dagger. Each get() call reads a RestClient and an
 * EnvironmentRepository from the two providers and passes them to newInstance, which calls the
 * router's constructor directly. create() wraps the providers without reading them.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DynamicMenuStateFactory implements Factory<CrossInstanceRouter> {
  private final Provider<RestClient> clientProvider;

  private final Provider<EnvironmentRepository> repositoryProvider;

  public DynamicMenuStateFactory(Provider<RestClient> clientProvider,
      Provider<EnvironmentRepository> repositoryProvider) {
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DynamicMenuStateFactory create(Provider<RestClient> clientProvider,
      Provider<EnvironmentRepository> repositoryProvider) {
    return new DynamicMenuStateFactory(clientProvider, repositoryProvider);
  }

  public static CrossInstanceRouter newInstance(RestClient client,
      EnvironmentRepository repository) {
    return new CrossInstanceRouter(client, repository);
  }

  @Override
  public CrossInstanceRouter get() {
    // Both providers are read on every call, so each call builds a new router from whatever the
    // providers return at that moment.
    return newInstance(clientProvider.get(), repositoryProvider.get());
  }
}
