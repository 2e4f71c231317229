/*
 * Builds CustomMapRepository objects for Dagger. The two providers are stored when the factory is
 * built, and each get() resolves both and hands them to newInstance, which calls the repository
 * constructor.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.CustomMapLoader;
import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActionRepositoryFactory implements Factory<CustomMapRepository> {
  private final Provider<RestClient> sessionProvider;

  private final Provider<CustomMapLoader> customMapLoaderProvider;

  public ActionRepositoryFactory(Provider<RestClient> sessionProvider,
      Provider<CustomMapLoader> customMapLoaderProvider) {
    this.sessionProvider = sessionProvider;
    this.customMapLoaderProvider = customMapLoaderProvider;
  }

  /**
   * Resolves both providers on every call and builds a new CustomMapRepository each time, so each
   * call returns a distinct object.
   */
  @Override
  public CustomMapRepository get() {
    return newInstance(sessionProvider.get(), customMapLoaderProvider.get());
  }

  public static ActionRepositoryFactory create(Provider<RestClient> sessionProvider,
      Provider<CustomMapLoader> customMapLoaderProvider) {
    return new ActionRepositoryFactory(sessionProvider, customMapLoaderProvider);
  }

  public static CustomMapRepository newInstance(RestClient session,
      CustomMapLoader customMapLoader) {
    return new CustomMapRepository(session, customMapLoader);
  }
}
