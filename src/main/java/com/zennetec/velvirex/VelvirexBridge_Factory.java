package com.zennetec.velvirex;

import com.google.gson.Gson;

import lw.e_2;
import lw.k;

public final class VelvirexBridge_Factory implements e_2<VelvirexBridge> {
  private final k<Gson> gsonProvider;

  private final k<VelvirexPluginRegistry> pluginRegistryProvider;

  private final k<WebViewVelvirexConfig> webViewVelvirexConfigProvider;

  public VelvirexBridge_Factory(k<Gson> gsonProvider,
      k<VelvirexPluginRegistry> pluginRegistryProvider,
      k<WebViewVelvirexConfig> webViewVelvirexConfigProvider) {
    this.gsonProvider = gsonProvider;
    this.pluginRegistryProvider = pluginRegistryProvider;
    this.webViewVelvirexConfigProvider = webViewVelvirexConfigProvider;
  }

  @Override
  public VelvirexBridge get() {
    return newInstance(gsonProvider.get(), pluginRegistryProvider.get(), webViewVelvirexConfigProvider.get());
  }

  public static VelvirexBridge_Factory create(k<Gson> gsonProvider,
      k<VelvirexPluginRegistry> pluginRegistryProvider,
      k<WebViewVelvirexConfig> webViewVelvirexConfigProvider) {
    return new VelvirexBridge_Factory(gsonProvider, pluginRegistryProvider, webViewVelvirexConfigProvider);
  }

  public static VelvirexBridge newInstance(Gson gson, Object pluginRegistry,
      WebViewVelvirexConfig webViewVelvirexConfig) {
    // The registry comes in as Object and is cast, so a wrong type fails here with
    // ClassCastException.
    return new VelvirexBridge(gson, (VelvirexPluginRegistry) pluginRegistry, webViewVelvirexConfig);
  }
}
