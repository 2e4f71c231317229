/*
 * Builds a ScreenPresenter from five providers: a RestClient, a TokenAccessHandler, a
 * UserPropertiesRepository, a BravoTecManager and Resources. get() resolves four of them on each
 * call and passes them to newInstance. The UserPropertiesRepository provider is handed over as it
 * is, so the presenter decides when to obtain the repository. Each call builds a new presenter,
 * and create and newInstance let callers build the factory or the presenter directly.
 */
package com.zennetec.mobilesky.ui.utils;

import android.content.res.Resources;

import app.auth.tokenaccess.TokenAccessHandler;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import environment.BravoTecManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScreenPresenterFactory implements Factory<ScreenPresenter> {
  private final Provider<RestClient> sdkProvider;

  private final Provider<TokenAccessHandler> tokenAccessHandlerProvider;

  /**
   * Passed on unresolved; see get().
   */
  private final Provider<UserPropertiesRepository> propertiesProvider;

  private final Provider<BravoTecManager> bravoTecManagerProvider;

  private final Provider<Resources> resourcesProvider;

  public ScreenPresenterFactory(Provider<RestClient> sdkProvider,
      Provider<TokenAccessHandler> tokenAccessHandlerProvider,
      Provider<UserPropertiesRepository> propertiesProvider,
      Provider<BravoTecManager> bravoTecManagerProvider, Provider<Resources> resourcesProvider) {
    this.sdkProvider = sdkProvider;
    this.tokenAccessHandlerProvider = tokenAccessHandlerProvider;
    this.propertiesProvider = propertiesProvider;
    this.bravoTecManagerProvider = bravoTecManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ScreenPresenterFactory create(Provider<RestClient> sdkProvider,
      Provider<TokenAccessHandler> tokenAccessHandlerProvider,
      Provider<UserPropertiesRepository> propertiesProvider,
      Provider<BravoTecManager> bravoTecManagerProvider, Provider<Resources> resourcesProvider) {
    return new ScreenPresenterFactory(sdkProvider, tokenAccessHandlerProvider, propertiesProvider, bravoTecManagerProvider, resourcesProvider);
  }

  /**
   * Takes the repository as a javax.inject.Provider rather than as a value, which is why get()
   * passes propertiesProvider without calling get() on it.
   */
  public static ScreenPresenter newInstance(RestClient sdk, TokenAccessHandler tokenAccessHandler,
      javax.inject.Provider<UserPropertiesRepository> properties, BravoTecManager bravoTecManager,
      Resources resources) {
    return new ScreenPresenter(sdk, tokenAccessHandler, properties, bravoTecManager, resources);
  }

  @Override
  public ScreenPresenter get() {
    return newInstance(sdkProvider.get(), tokenAccessHandlerProvider.get(), propertiesProvider, bravoTecManagerProvider.get(), resourcesProvider.get());
  }
}
