/*
 * Builds ReAuthUseCase objects for Dagger. Each get() takes a ReAuthVelvirexCallback from the
 * stored Provider and passes it through newInstance to the constructor. Nothing is cached, so each
 * get() yields a new use case.
 */
package com.zennetec.velvirex.reAuth;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReAuthUseCase_Factory implements Factory<ReAuthUseCase> {
  private final Provider<ReAuthVelvirexCallback> serviceNowLogoutCallbackProvider;

  public ReAuthUseCase_Factory(Provider<ReAuthVelvirexCallback> serviceNowLogoutCallbackProvider) {
    this.serviceNowLogoutCallbackProvider = serviceNowLogoutCallbackProvider;
  }

  @Override
  public ReAuthUseCase get() {
    return newInstance(serviceNowLogoutCallbackProvider.get());
  }

  public static ReAuthUseCase_Factory create(
      Provider<ReAuthVelvirexCallback> serviceNowLogoutCallbackProvider) {
    return new ReAuthUseCase_Factory(serviceNowLogoutCallbackProvider);
  }

  /**
   * Static, so code that already holds a callback can build a use case directly, without any
   * Provider.
   */
  public static ReAuthUseCase newInstance(ReAuthVelvirexCallback serviceNowLogoutCallback) {
    return new ReAuthUseCase(serviceNowLogoutCallback);
  }
}
