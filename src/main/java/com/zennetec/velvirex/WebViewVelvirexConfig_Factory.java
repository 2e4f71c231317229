/*
 * Dagger factory for WebViewVelvirexConfig, which takes no dependencies. create hands out one
 * shared factory kept in InstanceHolder, and get constructs a new config each call.
 */
package com.zennetec.velvirex;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class WebViewVelvirexConfig_Factory implements Factory<WebViewVelvirexConfig> {
  @Override
  public WebViewVelvirexConfig get() {
    return newInstance();
  }

  public static WebViewVelvirexConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewVelvirexConfig newInstance() {
    return new WebViewVelvirexConfig();
  }

  private static final class InstanceHolder {
    static final WebViewVelvirexConfig_Factory INSTANCE = new WebViewVelvirexConfig_Factory();
  }
}
