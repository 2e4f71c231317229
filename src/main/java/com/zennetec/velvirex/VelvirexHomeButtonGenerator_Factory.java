/*
 * Dagger factory that builds VelvirexHomeButtonGenerator from two dependencies, the button icons
 * and the generator helper. The instance keeps the two providers given to create or to the
 * constructor. get reads both and passes them to newInstance, which runs the generator's
 * constructor. Each get therefore makes a new generator, while the providers decide whether the
 * icons and helper behind it are shared.
 */
package com.zennetec.velvirex;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for VelvirexHomeButtonGenerator; each get() asks the icons provider and then the helper
 * provider for fresh values and passes both to the constructor.
 */
public final class VelvirexHomeButtonGenerator_Factory implements Factory<VelvirexHomeButtonGenerator> {
  private final Provider<VelvirexButtonIcons> velvirexButtonIconsProvider;

  private final Provider<VelvirexHomeButtonGeneratorHelper> velvirexHomeButtonGeneratorHelperProvider;

  public VelvirexHomeButtonGenerator_Factory(
      Provider<VelvirexButtonIcons> velvirexButtonIconsProvider,
      Provider<VelvirexHomeButtonGeneratorHelper> velvirexHomeButtonGeneratorHelperProvider) {
    this.velvirexButtonIconsProvider = velvirexButtonIconsProvider;
    this.velvirexHomeButtonGeneratorHelperProvider = velvirexHomeButtonGeneratorHelperProvider;
  }

  @Override
  public VelvirexHomeButtonGenerator get() {
    // Nothing is cached here, so two calls give two distinct generators.
    return newInstance(velvirexButtonIconsProvider.get(), velvirexHomeButtonGeneratorHelperProvider.get());
  }

  public static VelvirexHomeButtonGenerator_Factory create(
      Provider<VelvirexButtonIcons> velvirexButtonIconsProvider,
      Provider<VelvirexHomeButtonGeneratorHelper> velvirexHomeButtonGeneratorHelperProvider) {
    return new VelvirexHomeButtonGenerator_Factory(velvirexButtonIconsProvider, velvirexHomeButtonGeneratorHelperProvider);
  }

  public static VelvirexHomeButtonGenerator newInstance(VelvirexButtonIcons velvirexButtonIcons,
      VelvirexHomeButtonGeneratorHelper velvirexHomeButtonGeneratorHelper) {
    // Static path for when both dependencies are already at hand, skipping the providers entirely.
    return new VelvirexHomeButtonGenerator(velvirexButtonIcons, velvirexHomeButtonGeneratorHelper);
  }
}
