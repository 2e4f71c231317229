/*
 * Dagger factory that builds a new CameraBarcodeScanner on each get() call, using the
 * QrScannerParamsRepository the provider returns at that moment. newBarcodeHelper does the same
 * construction for a caller that already holds the repository.
 */
package app.scanner;

import com.zennetec.barcode.QrScannerParamsRepository;
import com.zennetec.barcode.CameraBarcodeScanner;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BarcodeHelperFactory implements Factory<CameraBarcodeScanner> {
  private final Provider<QrScannerParamsRepository> configProvider;

  public BarcodeHelperFactory(
      Provider<QrScannerParamsRepository> configProvider) {
    this.configProvider = configProvider;
  }

  public static BarcodeHelperFactory create(
      Provider<QrScannerParamsRepository> configProvider) {
    return new BarcodeHelperFactory(configProvider);
  }

  public static CameraBarcodeScanner newBarcodeHelper(QrScannerParamsRepository config) {
    return new CameraBarcodeScanner(config);
  }

  @Override
  public CameraBarcodeScanner get() {
    // The provider is queried on every call, so two calls give two scanners, which may share one
    // repository.
    return newBarcodeHelper(configProvider.get());
  }
}
