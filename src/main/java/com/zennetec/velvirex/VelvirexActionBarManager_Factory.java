/*
 * Dagger factory for VelvirexActionBarManager. create stores providers for the button icons and
 * the home button generator. Each get reads both providers again and passes the values to
 * newInstance, which calls the constructor directly. Nothing is cached, so two get calls produce
 * two managers.
 */
package com.zennetec.velvirex;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VelvirexActionBarManager_Factory implements Factory<VelvirexActionBarManager> {
  private final Provider<VelvirexButtonIcons> velvirexButtonIconsProvider;

  private final Provider<VelvirexHomeButtonGenerator> velvirexHomeButtonGeneratorProvider;

  public VelvirexActionBarManager_Factory(Provider<VelvirexButtonIcons> velvirexButtonIconsProvider,
      Provider<VelvirexHomeButtonGenerator> velvirexHomeButtonGeneratorProvider) {
    this.velvirexButtonIconsProvider = velvirexButtonIconsProvider;
    this.velvirexHomeButtonGeneratorProvider = velvirexHomeButtonGeneratorProvider;
  }

  @Override
  public VelvirexActionBarManager get() {
    // The providers are read in constructor-argument order: the icons first, then the home button
    // generator.
    return newInstance(velvirexButtonIconsProvider.get(), velvirexHomeButtonGeneratorProvider.get());
  }

  public static VelvirexActionBarManager_Factory create(
      Provider<VelvirexButtonIcons> velvirexButtonIconsProvider,
      Provider<VelvirexHomeButtonGenerator> velvirexHomeButtonGeneratorProvider) {
    return new VelvirexActionBarManager_Factory(velvirexButtonIconsProvider, velvirexHomeButtonGeneratorProvider);
  }

  public static VelvirexActionBarManager newInstance(VelvirexButtonIcons velvirexButtonIcons,
      VelvirexHomeButtonGenerator velvirexHomeButtonGenerator) {
    return new VelvirexActionBarManager(velvirexButtonIcons, velvirexHomeButtonGenerator);
  }
}
