/*
 * Builds a MultiScanScanAdapter from ThemeColors: each get() resolves the stored ThemeColors
 * provider and passes the value to newInstance, so every call returns a separate adapter object.
 */
package app.reports.parameters;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScanGroupProvider implements Factory<MultiScanScanAdapter> {
  private final Provider<ThemeColors> themeColorsProvider;

  public ScanGroupProvider(Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public MultiScanScanAdapter get() {
    return newInstance(themeColorsProvider.get());
  }

  public static ScanGroupProvider create(Provider<ThemeColors> themeColorsProvider) {
    return new ScanGroupProvider(themeColorsProvider);
  }

  public static MultiScanScanAdapter newInstance(ThemeColors themeColors) {
    return new MultiScanScanAdapter(themeColors);
  }
}
