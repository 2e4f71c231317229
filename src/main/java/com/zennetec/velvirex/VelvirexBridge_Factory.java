/*
 * Dagger factory for VelvirexBridge. Each get call reads a Gson, a plugin registry and a web view
 * config from the providers and builds a new bridge through newInstance. create only stores the
 * providers.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VelvirexBridge_Factory implements Factory<VelvirexBridge> {
  private final Provider<Gson> gsonProvider;

  private final Provider<VelvirexPluginRegistry> pluginRegistryProvider;

  private final Provider<WebViewVelvirexConfig> webViewVelvirexConfigProvider;

  public VelvirexBridge_Factory(Provider<Gson> gsonProvider,
      Provider<VelvirexPluginRegistry> pluginRegistryProvider,
      Provider<WebViewVelvirexConfig> webViewVelvirexConfigProvider) {
    this.gsonProvider = gsonProvider;
    this.pluginRegistryProvider = pluginRegistryProvider;
    this.webViewVelvirexConfigProvider = webViewVelvirexConfigProvider;
  }

  @Override
  public VelvirexBridge get() {
    return newInstance(gsonProvider.get(), pluginRegistryProvider.get(), webViewVelvirexConfigProvider.get());
  }

  public static VelvirexBridge_Factory create(Provider<Gson> gsonProvider,
      Provider<VelvirexPluginRegistry> pluginRegistryProvider,
      Provider<WebViewVelvirexConfig> webViewVelvirexConfigProvider) {
    return new VelvirexBridge_Factory(gsonProvider, pluginRegistryProvider, webViewVelvirexConfigProvider);
  }

  /**
   * The registry is accepted as Object and cast, so a value of any other type fails with
   * ClassCastException here rather than at compile time.
   */
  public static VelvirexBridge newInstance(Gson gson, Object pluginRegistry,
      WebViewVelvirexConfig webViewVelvirexConfig) {
    return new VelvirexBridge(gson, (VelvirexPluginRegistry) pluginRegistry, webViewVelvirexConfig);
  }
}
