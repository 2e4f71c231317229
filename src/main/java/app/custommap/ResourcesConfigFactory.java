/*
 * Produces the FloorSwitcherAdapter that AppComponentFactory passes to CustomMapViewModel,
 * constructing a new adapter on every get() call.
 */
package app.custommap;

import android.content.res.Resources;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a FloorSwitcherAdapter from the current Resources and ThemeColors, both resolved on each get().
 */
public final class ResourcesConfigFactory implements Factory<FloorSwitcherAdapter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  public ResourcesConfigFactory(Provider<Resources> resourcesProvider,
      Provider<ThemeColors> themeColorsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static ResourcesConfigFactory create(Provider<Resources> resourcesProvider,
      Provider<ThemeColors> themeColorsProvider) {
    return new ResourcesConfigFactory(resourcesProvider, themeColorsProvider);
  }

  /**
   * Can be used without the providers when Resources and ThemeColors are already at hand; the two
   * values reach the adapter constructor in the same order.
   */
  public static FloorSwitcherAdapter provide(Resources resources, ThemeColors themeColors) {
    return new FloorSwitcherAdapter(resources, themeColors);
  }

  @Override
  public FloorSwitcherAdapter get() {
    // Resources is resolved before ThemeColors, and a new adapter is built even when both
    // providers return the same objects as the last call.
    return provide(resourcesProvider.get(), themeColorsProvider.get());
  }
}
