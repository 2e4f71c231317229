package com.zennetec.mobilesky.ui.dynamic_menu.core;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.RestClient;

import lw.e_2;
import lw.k;

/**
 * Dagger factory creating a new CrossInstanceRouter on each get().
 */
public final class DynamicMenuStateFactory implements e_2<CrossInstanceRouter> {
  private final k<RestClient> clientProvider;

  private final k<EnvironmentRepository> repositoryProvider;

  public DynamicMenuStateFactory(k<RestClient> clientProvider,
      k<EnvironmentRepository> repositoryProvider) {
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DynamicMenuStateFactory create(k<RestClient> clientProvider,
      k<EnvironmentRepository> repositoryProvider) {
    return new DynamicMenuStateFactory(clientProvider, repositoryProvider);
  }

  public static CrossInstanceRouter newInstance(RestClient client,
      EnvironmentRepository repository) {
    return new CrossInstanceRouter(client, repository);
  }

  @Override
  public CrossInstanceRouter get() {
    return newInstance(clientProvider.get(), repositoryProvider.get());
  }
}
