/*
 * Builds the auth token provider for Dagger from a RestClient. get() resolves the client provider
 * on each call and wraps the client in a new token provider instance.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceNowAuthTokenProviderFactory implements Factory<ServiceNowAuthTokenProvider> {
  /**
   * Despite its name, this field supplies a RestClient, which is passed to the token provider as
   * sessionManager.
   */
  private final Provider<RestClient> sessionManagerProvider;

  public ServiceNowAuthTokenProviderFactory(Provider<RestClient> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static ServiceNowAuthTokenProviderFactory create(Provider<RestClient> sessionManagerProvider) {
    return new ServiceNowAuthTokenProviderFactory(sessionManagerProvider);
  }

  public static ServiceNowAuthTokenProvider newInstance(RestClient sessionManager) {
    return new ServiceNowAuthTokenProvider(sessionManager);
  }

  @Override
  public ServiceNowAuthTokenProvider get() {
    return newInstance(sessionManagerProvider.get());
  }
}
