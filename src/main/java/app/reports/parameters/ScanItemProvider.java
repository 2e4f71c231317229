package app.reports.parameters;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the review adapter from ThemeColors, resolved on each get() call.
 */
public final class ScanItemProvider implements Factory<MultiScanReviewAdapter> {
  private final Provider<ThemeColors> repositoryProvider;

  public ScanItemProvider(Provider<ThemeColors> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MultiScanReviewAdapter get() {
    return newInstance(repositoryProvider.get());
  }

  public static ScanItemProvider create(Provider<ThemeColors> repositoryProvider) {
    return new ScanItemProvider(repositoryProvider);
  }

  /**
   * Builds directly from a resolved theme value.
   */
  public static MultiScanReviewAdapter newInstance(ThemeColors themeColors) {
    return new MultiScanReviewAdapter(themeColors);
  }
}
