/*
 * Dagger factory for SessionResumeObserver with six providers. get resolves four of them
 * (PinSecurityChecker, RestClient, InstanceRefreshController, OfflineModeManager) at the call. The
 * RootDetectionGuard and ServerPropertiesPreferences providers pass through unresolved, so those
 * two are read whenever the observer asks for them. Every get builds a new observer.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.mobilesky.ui.pin.PinSecurityChecker;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.utils.RootDetectionGuard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import refresh.InstanceRefreshController;
import app.resources2.OfflineModeManager;

public final class ScreenModelFactory implements Factory<SessionResumeObserver> {
  private final Provider<RootDetectionGuard> utilsProvider;

  private final Provider<PinSecurityChecker> pinProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<RestClient> sdkProvider;

  /**
   * Holds the InstanceRefreshController provider, whose value newInstance receives as
   * refreshController.
   */
  private final Provider<InstanceRefreshController> cryptoProvider;

  /**
   * Holds the OfflineModeManager provider, whose value is passed on as offlineModeManager.
   */
  private final Provider<OfflineModeManager> sessionProvider;

  public ScreenModelFactory(Provider<RootDetectionGuard> utilsProvider,
      Provider<PinSecurityChecker> pinProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<RestClient> sdkProvider,
      Provider<InstanceRefreshController> cryptoProvider,
      Provider<OfflineModeManager> sessionProvider) {
    this.utilsProvider = utilsProvider;
    this.pinProvider = pinProvider;
    this.propertiesProvider = propertiesProvider;
    this.sdkProvider = sdkProvider;
    this.cryptoProvider = cryptoProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The argument order must match newInstance: the first and third arguments are provider objects
   * and the rest are resolved values. Swapping these forms would not compile.
   */
  @Override
  public SessionResumeObserver get() {
    return newInstance(utilsProvider, pinProvider.get(), propertiesProvider, sdkProvider.get(), cryptoProvider.get(), sessionProvider.get());
  }

  public static ScreenModelFactory create(Provider<RootDetectionGuard> utilsProvider,
      Provider<PinSecurityChecker> pinProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<RestClient> sdkProvider,
      Provider<InstanceRefreshController> cryptoProvider,
      Provider<OfflineModeManager> sessionProvider) {
    return new ScreenModelFactory(utilsProvider, pinProvider, propertiesProvider, sdkProvider, cryptoProvider, sessionProvider);
  }

  /**
   * Direct construction path, where callers supply the root-detection and properties dependencies
   * as providers and the other four as instances.
   */
  public static SessionResumeObserver newInstance(javax.inject.Provider<RootDetectionGuard> utilsProvider,
      PinSecurityChecker pinSecurityChecker, javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      RestClient sdkSessionManager, InstanceRefreshController refreshController,
      OfflineModeManager offlineModeManager) {
    return new SessionResumeObserver(utilsProvider, pinSecurityChecker, propertiesProvider, sdkSessionManager, refreshController, offlineModeManager);
  }
}
