package com.zennetec.sdk.analytics;

import com.zennetec.sdk.SdkSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ServiceNowAuthTokenProvider; the session manager is resolved from its
 * provider on each get() call, not once at construction.
 */
public final class ServiceNowAuthTokenProviderFactory implements Factory<ServiceNowAuthTokenProvider> {
  private final Provider<SdkSessionManager> sessionManagerProvider;

  public ServiceNowAuthTokenProviderFactory(Provider<SdkSessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static ServiceNowAuthTokenProviderFactory create(Provider<SdkSessionManager> sessionManagerProvider) {
    return new ServiceNowAuthTokenProviderFactory(sessionManagerProvider);
  }

  public static ServiceNowAuthTokenProvider newInstance(SdkSessionManager sessionManager) {
    return new ServiceNowAuthTokenProvider(sessionManager);
  }

  @Override
  public ServiceNowAuthTokenProvider get() {
    return newInstance(sessionManagerProvider.get());
  }
}
