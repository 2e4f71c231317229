/*
 * Builds a ScanScreenBinder from ThemeColors. create() stores the ThemeColors provider. Each get()
 * resolves that provider and passes the value to newInstance, so every call makes a new binder
 * holding whatever the provider returned at that moment.
 */
package app.reports.parameters;

import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiGroupScanProvider implements Factory<ScanScreenBinder> {
  private final Provider<ThemeColors> themeColorsProvider;

  public MultiGroupScanProvider(Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public ScanScreenBinder get() {
    return newInstance(themeColorsProvider.get());
  }

  public static MultiGroupScanProvider create(Provider<ThemeColors> themeColorsProvider) {
    return new MultiGroupScanProvider(themeColorsProvider);
  }

  public static ScanScreenBinder newInstance(ThemeColors themeColors) {
    return new ScanScreenBinder(themeColors);
  }
}
