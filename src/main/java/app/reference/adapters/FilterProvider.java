/*
 * Dagger factory for SelectedDisplayValueAdapterProvider. It passes the ThemeColors provider on
 * unresolved and resolves the OfflineModeManager on each get(). ReportsProvider takes this type as
 * its third part.
 */
package app.reference.adapters;

import app.model.ThemeColors;

import app.resources2.OfflineModeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterProvider implements Factory<SelectedDisplayValueAdapterProvider> {
  private final Provider<ThemeColors> themeColorsProvider;

  private final Provider<OfflineModeManager> offlineModeTrackerProvider;

  public FilterProvider(Provider<ThemeColors> themeColorsProvider,
      Provider<OfflineModeManager> offlineModeTrackerProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
  }

  public static FilterProvider create(Provider<ThemeColors> themeColorsProvider,
      Provider<OfflineModeManager> offlineModeTrackerProvider) {
    return new FilterProvider(themeColorsProvider, offlineModeTrackerProvider);
  }

  /**
   * Static, so the object can be built from a ready offline-mode manager and a colors provider
   * without the factory.
   */
  public static SelectedDisplayValueAdapterProvider newInstance(
      javax.inject.Provider<ThemeColors> themeColors, OfflineModeManager offlineModeTracker) {
    return new SelectedDisplayValueAdapterProvider(themeColors, offlineModeTracker);
  }

  @Override
  public SelectedDisplayValueAdapterProvider get() {
    // The OfflineModeManager value goes into the parameter named offlineModeTracker.
    return newInstance(themeColorsProvider, offlineModeTrackerProvider.get());
  }
}
