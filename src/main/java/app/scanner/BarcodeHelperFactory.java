package app.scanner;

import app.di.graph.ApplicationGraph;

import com.zennetec.barcode.CameraBarcodeScanner;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * get() builds a new CameraBarcodeScanner on every call, using whatever configProvider returns at
 * that moment.
 */
public final class BarcodeHelperFactory implements Factory<CameraBarcodeScanner> {
  private final Provider<ApplicationGraph> configProvider;

  public BarcodeHelperFactory(
      Provider<ApplicationGraph> configProvider) {
    this.configProvider = configProvider;
  }

  public static BarcodeHelperFactory create(
      Provider<ApplicationGraph> configProvider) {
    return new BarcodeHelperFactory(configProvider);
  }

  public static CameraBarcodeScanner newBarcodeHelper(ApplicationGraph config) {
    return new CameraBarcodeScanner(config);
  }

  @Override
  public CameraBarcodeScanner get() {
    return newBarcodeHelper(configProvider.get());
  }
}
