/*
 * Supplies MentionRepository objects to Dagger: each get() resolves the single RestClient provider
 * and passes the result through newInstance to the MentionRepository constructor.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoreRepositoryFactory implements Factory<MentionRepository> {
  private final Provider<RestClient> sessionProvider;

  public CoreRepositoryFactory(Provider<RestClient> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MentionRepository get() {
    return newInstance(sessionProvider.get());
  }

  public static CoreRepositoryFactory create(Provider<RestClient> sessionProvider) {
    return new CoreRepositoryFactory(sessionProvider);
  }

  /**
   * Builds the repository directly from a resolved client, without going through a provider.
   */
  public static MentionRepository newInstance(RestClient session) {
    return new MentionRepository(session);
  }
}
