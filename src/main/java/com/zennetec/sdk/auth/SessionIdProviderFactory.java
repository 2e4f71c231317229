/*
 * Supplies SessionIdProvider instances: get() resolves AppConstants and passes it to the
 * SessionIdProvider constructor, building a new object on each call. AuthenticationManager
 * receives one and uses it to build its authorization requests.
 */
package com.zennetec.sdk.auth;

import com.zennetec.sdk.AppConstants;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionIdProviderFactory implements Factory<SessionIdProvider> {
  private final Provider<AppConstants> appConstantsProvider;

  public SessionIdProviderFactory(Provider<AppConstants> appConstantsProvider) {
    this.appConstantsProvider = appConstantsProvider;
  }

  public static SessionIdProviderFactory create(Provider<AppConstants> appConstantsProvider) {
    return new SessionIdProviderFactory(appConstantsProvider);
  }

  public static SessionIdProvider newInstance(AppConstants appConstants) {
    return new SessionIdProvider(appConstants);
  }

  @Override
  public SessionIdProvider get() {
    return newInstance(appConstantsProvider.get());
  }
}
