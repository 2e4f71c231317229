/*
 * Dagger factory that builds a NavigationVelvirexPlugin. get() resolves the callback from its
 * provider on each call and passes it to newInstance, so every get returns a new plugin. create
 * only wraps the provider and resolves nothing until get.
 */
package com.zennetec.velvirex;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("ALL")
public final class NavigationVelvirexPlugin_Factory implements Factory<NavigationVelvirexPlugin> {
  private final Provider<NavigationVelvirexPlugin.NavigationVelvirexCallback> callbackProvider;

  public NavigationVelvirexPlugin_Factory(
      Provider<NavigationVelvirexPlugin.NavigationVelvirexCallback> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  @Override
  public NavigationVelvirexPlugin get() {
    return newInstance(callbackProvider.get());
  }

  public static NavigationVelvirexPlugin_Factory create(
      Provider<NavigationVelvirexPlugin.NavigationVelvirexCallback> callbackProvider) {
    return new NavigationVelvirexPlugin_Factory(callbackProvider);
  }

  public static NavigationVelvirexPlugin newInstance(
      NavigationVelvirexPlugin.NavigationVelvirexCallback callback) {
    return new NavigationVelvirexPlugin(callback);
  }
}
