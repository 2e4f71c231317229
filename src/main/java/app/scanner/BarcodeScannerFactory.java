/*
 * Dagger factory that builds a new TalrerenBarcodeDetector on each get() call from the Application
 * and a QrScannerParamsRepository. Both come from providers resolved at call time. newScanner does
 * the same construction without providers.
 */
package app.scanner;

import android.app.Application;

import com.zennetec.barcode.QrScannerParamsRepository;
import com.zennetec.barcode.TalrerenBarcodeDetector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BarcodeScannerFactory implements Factory<TalrerenBarcodeDetector> {
  private final Provider<Application> applicationProvider;

  private final Provider<QrScannerParamsRepository> configProvider;

  public BarcodeScannerFactory(
      Provider<Application> applicationProvider,
      Provider<QrScannerParamsRepository> configProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  public static BarcodeScannerFactory create(
      Provider<Application> applicationProvider,
      Provider<QrScannerParamsRepository> configProvider) {
    return new BarcodeScannerFactory(applicationProvider, configProvider);
  }

  public static TalrerenBarcodeDetector newScanner(Application application,
                                                    QrScannerParamsRepository config) {
    return new TalrerenBarcodeDetector(application, config);
  }

  @Override
  public TalrerenBarcodeDetector get() {
    // The application provider is queried first, then the config provider; a failure in the first
    // means the second is never asked.
    return newScanner(applicationProvider.get(), configProvider.get());
  }
}
