package app.custommap;

import android.content.res.Resources;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a SectionAdapter from the current Resources and ThemeColors, both resolved on each get().
 */
public final class ResourcesConfigFactory implements Factory<FloorSwitcherAdapter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ThemeColors> configProvider;

  public ResourcesConfigFactory(Provider<Resources> resourcesProvider,
      Provider<ThemeColors> configProvider) {
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
  }

  public static ResourcesConfigFactory create(Provider<Resources> resourcesProvider,
      Provider<ThemeColors> configProvider) {
    return new ResourcesConfigFactory(resourcesProvider, configProvider);
  }

  /**
   * Takes plain values, so the adapter keeps the colours resolved at the moment it was built and
   * does not follow later changes.
   */
  public static FloorSwitcherAdapter provide(Resources resources, ThemeColors config) {
    return new FloorSwitcherAdapter(resources, config);
  }

  @Override
  public FloorSwitcherAdapter get() {
    return provide(resourcesProvider.get(), configProvider.get());
  }
}
