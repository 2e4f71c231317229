package com.zennetec.velvirex;

import lw.e_2;
import lw.k;

/**
 * Builds the action bar manager from its icon and home button providers.
 */
public final class VelvirexActionBarManager_Factory implements e_2<VelvirexActionBarManager> {
  private final k<VelvirexButtonIcons> velvirexButtonIconsProvider;

  private final k<VelvirexHomeButtonGenerator> velvirexHomeButtonGeneratorProvider;

  public VelvirexActionBarManager_Factory(k<VelvirexButtonIcons> velvirexButtonIconsProvider,
      k<VelvirexHomeButtonGenerator> velvirexHomeButtonGeneratorProvider) {
    this.velvirexButtonIconsProvider = velvirexButtonIconsProvider;
    this.velvirexHomeButtonGeneratorProvider = velvirexHomeButtonGeneratorProvider;
  }

  @Override
  public VelvirexActionBarManager get() {
    // Each call creates a fresh manager from the current provider values.
    return newInstance(velvirexButtonIconsProvider.get(), velvirexHomeButtonGeneratorProvider.get());
  }

  public static VelvirexActionBarManager_Factory create(
      k<VelvirexButtonIcons> velvirexButtonIconsProvider,
      k<VelvirexHomeButtonGenerator> velvirexHomeButtonGeneratorProvider) {
    return new VelvirexActionBarManager_Factory(velvirexButtonIconsProvider, velvirexHomeButtonGeneratorProvider);
  }

  public static VelvirexActionBarManager newInstance(VelvirexButtonIcons velvirexButtonIcons,
      VelvirexHomeButtonGenerator velvirexHomeButtonGenerator) {
    return new VelvirexActionBarManager(velvirexButtonIcons, velvirexHomeButtonGenerator);
  }
}
