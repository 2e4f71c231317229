/*
 * Builds a new SdkHelper around the RestClient resolved from the injected provider on every get();
 * create and newInstance expose the same steps to generated code.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SdkFactory implements Factory<SdkHelper> {
  private final Provider<RestClient> sdkClientProvider;

  public SdkFactory(Provider<RestClient> sdkClientProvider) {
    this.sdkClientProvider = sdkClientProvider;
  }

  public static SdkFactory create(Provider<RestClient> sdkClientProvider) {
    return new SdkFactory(sdkClientProvider);
  }

  public static SdkHelper newInstance(RestClient sdkClient) {
    return new SdkHelper(sdkClient);
  }

  @Override
  public SdkHelper get() {
    return newInstance(sdkClientProvider.get());
  }
}
