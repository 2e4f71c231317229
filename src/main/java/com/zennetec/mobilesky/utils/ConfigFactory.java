package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.SdkSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * This builds a ReauthManager, resolving the session manager provider on every get() call. Each
 * call returns a new manager.
 */
public final class ConfigFactory implements Factory<ReauthManager> {
  private final Provider<SdkSessionManager> provider;

  public ConfigFactory(Provider<SdkSessionManager> provider) {
    this.provider = provider;
  }

  @Override
  public ReauthManager get() {
    return newInstance(provider.get());
  }

  public static ConfigFactory create(Provider<SdkSessionManager> provider) {
    return new ConfigFactory(provider);
  }

  /**
   * Use this to construct the manager directly when the SdkSessionManager is already available.
   */
  public static ReauthManager newInstance(SdkSessionManager sdkSessionManager) {
    return new ReauthManager(sdkSessionManager);
  }
}
