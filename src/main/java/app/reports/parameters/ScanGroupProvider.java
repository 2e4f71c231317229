package app.reports.parameters;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the scan adapter from ThemeColors, resolved on each get() call.
 */
public final class ScanGroupProvider implements Factory<MultiScanScanAdapter> {
  private final Provider<ThemeColors> repositoryProvider;

  public ScanGroupProvider(Provider<ThemeColors> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MultiScanScanAdapter get() {
    return newInstance(repositoryProvider.get());
  }

  public static ScanGroupProvider create(Provider<ThemeColors> repositoryProvider) {
    return new ScanGroupProvider(repositoryProvider);
  }

  /**
   * Builds directly from a resolved theme value.
   */
  public static MultiScanScanAdapter newInstance(ThemeColors themeColors) {
    return new MultiScanScanAdapter(themeColors);
  }
}
