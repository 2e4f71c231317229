package app.reports.parameters;

import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a ScanScreenBinder from the current ThemeColors, resolved on each get() call.
 */
public final class MultiGroupScanProvider implements Factory<ScanScreenBinder> {
  private final Provider<ThemeColors> repositoryProvider;

  public MultiGroupScanProvider(Provider<ThemeColors> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScanScreenBinder get() {
    return newInstance(repositoryProvider.get());
  }

  public static MultiGroupScanProvider create(Provider<ThemeColors> repositoryProvider) {
    return new MultiGroupScanProvider(repositoryProvider);
  }

  /**
   * Builds a binder directly from a resolved ThemeColors value.
   */
  public static ScanScreenBinder newInstance(ThemeColors themeColors) {
    return new ScanScreenBinder(themeColors);
  }
}
