package com.zennetec.mobilesky.ui.utils;

import android.content.res.Resources;

import app.auth.tokenaccess.TokenAccessHandler;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import environment.BravoTecManager;
import lw.e_2;
import lw.k;

/**
 * Provider-based factory for ScreenPresenter; each get() builds a new presenter.
 */
public final class ScreenPresenterFactory implements e_2<ScreenPresenter> {
  private final k<SdkSessionManager> sdkProvider;

  private final k<TokenAccessHandler> tokenAccessHandlerProvider;

  private final k<UserPropertiesRepository> propertiesProvider;

  private final k<BravoTecManager> bravoTecManagerProvider;

  private final k<Resources> resourcesProvider;

  public ScreenPresenterFactory(k<SdkSessionManager> sdkProvider,
      k<TokenAccessHandler> tokenAccessHandlerProvider,
      k<UserPropertiesRepository> propertiesProvider,
      k<BravoTecManager> bravoTecManagerProvider, k<Resources> resourcesProvider) {
    this.sdkProvider = sdkProvider;
    this.tokenAccessHandlerProvider = tokenAccessHandlerProvider;
    this.propertiesProvider = propertiesProvider;
    this.bravoTecManagerProvider = bravoTecManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ScreenPresenterFactory create(k<SdkSessionManager> sdkProvider,
      k<TokenAccessHandler> tokenAccessHandlerProvider,
      k<UserPropertiesRepository> propertiesProvider,
      k<BravoTecManager> bravoTecManagerProvider, k<Resources> resourcesProvider) {
    return new ScreenPresenterFactory(sdkProvider, tokenAccessHandlerProvider, propertiesProvider, bravoTecManagerProvider, resourcesProvider);
  }

  /**
   * Takes the properties provider itself rather than a value, so the presenter can resolve the
   * repository on demand.
   */
  public static ScreenPresenter newInstance(SdkSessionManager sdk, TokenAccessHandler tokenAccessHandler,
      oy.b<UserPropertiesRepository> properties, BravoTecManager bravoTecManager,
      Resources resources) {
    return new ScreenPresenter(sdk, tokenAccessHandler, properties, bravoTecManager, resources);
  }

  @Override
  public ScreenPresenter get() {
    // All dependencies except properties are resolved now; properties is passed as its provider
    // object unchanged.
    return newInstance(sdkProvider.get(), tokenAccessHandlerProvider.get(), propertiesProvider, bravoTecManagerProvider.get(), resourcesProvider.get());
  }
}
