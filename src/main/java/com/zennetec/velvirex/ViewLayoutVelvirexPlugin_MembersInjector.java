/*
 * Dagger members injector for ViewLayoutVelvirexPlugin that stores the providers and resolves them
 * only when injectMembers is called.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the gson and callback fields of an existing ViewLayoutVelvirexPlugin from the two
 * providers.
 */
public final class ViewLayoutVelvirexPlugin_MembersInjector implements MembersInjector<ViewLayoutVelvirexPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback> callbackProvider;

  public ViewLayoutVelvirexPlugin_MembersInjector(Provider<Gson> gsonProvider,
      Provider<ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback> callbackProvider) {
    this.gsonProvider = gsonProvider;
    this.callbackProvider = callbackProvider;
  }

  public static MembersInjector<ViewLayoutVelvirexPlugin> create(Provider<Gson> gsonProvider,
      Provider<ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback> callbackProvider) {
    // Static factory with the same effect as calling the constructor.
    return new ViewLayoutVelvirexPlugin_MembersInjector(gsonProvider, callbackProvider);
  }

  @Override
  public void injectMembers(ViewLayoutVelvirexPlugin instance) {
    // Fetches from both providers on each call, gson first and then the callback.
    injectGson(instance, gsonProvider.get());
    injectCallback(instance, callbackProvider.get());
  }

  public static void injectGson(ViewLayoutVelvirexPlugin instance, Gson gson) {
    // Direct field writes require the plugin's gson and callback fields to be accessible from this
    // package; values, null included, are stored unchecked.
    instance.gson = gson;
  }

  public static void injectCallback(ViewLayoutVelvirexPlugin instance,
      ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback callback) {
    instance.callback = callback;
  }
}
