package com.zennetec.sdk.auth;

import com.zennetec.sdk.AppConstants;

import lw.e_2;
import lw.k;

/**
 * Creates a new SessionIdProvider on each get() call.
 */
public final class SessionIdProviderFactory implements e_2<SessionIdProvider> {
  private final k<AppConstants> appConstantsProvider;

  public SessionIdProviderFactory(k<AppConstants> appConstantsProvider) {
    this.appConstantsProvider = appConstantsProvider;
  }

  /**
   * Same as calling the constructor.
   */
  public static SessionIdProviderFactory create(k<AppConstants> appConstantsProvider) {
    return new SessionIdProviderFactory(appConstantsProvider);
  }

  public static SessionIdProvider newInstance(AppConstants appConstants) {
    return new SessionIdProvider(appConstants);
  }

  @Override
  public SessionIdProvider get() {
    // Resolves the constants when get() is called, not when the factory is created.
    return newInstance(appConstantsProvider.get());
  }
}
