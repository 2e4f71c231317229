package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.SdkSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new SdkHelper on every get() call, wrapping the session manager that the provider
 * currently returns.
 */
public final class SdkFactory implements Factory<SdkHelper> {
  private final Provider<SdkSessionManager> sdkClientProvider;

  public SdkFactory(Provider<SdkSessionManager> sdkClientProvider) {
    this.sdkClientProvider = sdkClientProvider;
  }

  public static SdkFactory create(Provider<SdkSessionManager> sdkClientProvider) {
    return new SdkFactory(sdkClientProvider);
  }

  public static SdkHelper newInstance(SdkSessionManager sdkClient) {
    return new SdkHelper(sdkClient);
  }

  @Override
  public SdkHelper get() {
    return newInstance(sdkClientProvider.get());
  }
}
