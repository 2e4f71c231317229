/*
 * Dagger factory for ReauthManager that keeps the RestClient provider and resolves it on each get,
 * so every call constructs a separate ReauthManager.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigFactory implements Factory<ReauthManager> {
  private final Provider<RestClient> provider;

  public ConfigFactory(Provider<RestClient> provider) {
    this.provider = provider;
  }

  @Override
  public ReauthManager get() {
    return newInstance(provider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get.
   */
  public static ConfigFactory create(Provider<RestClient> provider) {
    return new ConfigFactory(provider);
  }

  /**
   * Use this to construct the manager directly when the RestClient is already available.
   */
  public static ReauthManager newInstance(RestClient sdkSessionManager) {
    return new ReauthManager(sdkSessionManager);
  }
}
