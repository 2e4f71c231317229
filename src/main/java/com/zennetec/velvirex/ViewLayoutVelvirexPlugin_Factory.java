/*
 * Dagger factory that builds a ViewLayoutVelvirexPlugin from a Gson provider and a callback
 * provider. create only stores the providers. Each get resolves both providers, Gson first and
 * then the callback, and passes them to newInstance, which calls the constructor in that same
 * argument order, so every get returns a new plugin.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("ALL")
public final class ViewLayoutVelvirexPlugin_Factory implements Factory<ViewLayoutVelvirexPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback> callbackProvider;

  public ViewLayoutVelvirexPlugin_Factory(Provider<Gson> gsonProvider,
      Provider<ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback> callbackProvider) {
    this.gsonProvider = gsonProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ViewLayoutVelvirexPlugin get() {
    // Whether the Gson instance is shared between plugins depends on how its provider is bound,
    // not on this factory.
    return newInstance(gsonProvider.get(), callbackProvider.get());
  }

  public static ViewLayoutVelvirexPlugin_Factory create(Provider<Gson> gsonProvider,
      Provider<ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback> callbackProvider) {
    return new ViewLayoutVelvirexPlugin_Factory(gsonProvider, callbackProvider);
  }

  public static ViewLayoutVelvirexPlugin newInstance(Gson gson,
      ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback callback) {
    return new ViewLayoutVelvirexPlugin(gson, callback);
  }
}
