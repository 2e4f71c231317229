/*
 * Builds a MultiScanReviewAdapter from ThemeColors: each get() resolves the stored ThemeColors
 * provider and passes the value to newInstance, so every call returns a separate adapter object.
 */
package app.reports.parameters;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScanItemProvider implements Factory<MultiScanReviewAdapter> {
  private final Provider<ThemeColors> themeColorsProvider;

  public ScanItemProvider(Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public MultiScanReviewAdapter get() {
    return newInstance(themeColorsProvider.get());
  }

  public static ScanItemProvider create(Provider<ThemeColors> themeColorsProvider) {
    return new ScanItemProvider(themeColorsProvider);
  }

  public static MultiScanReviewAdapter newInstance(ThemeColors themeColors) {
    return new MultiScanReviewAdapter(themeColors);
  }
}
