package app.scanner;

import android.app.Application;

import app.di.graph.ApplicationGraph;

import com.zennetec.barcode.TalrerenBarcodeDetector;

import lw.e_2;
import lw.k;

/**
 * Each get() resolves both providers again and builds a new detector, so nothing is cached here.
 */
public final class BarcodeScannerFactory implements e_2<TalrerenBarcodeDetector> {
  private final k<Application> applicationProvider;

  private final k<ApplicationGraph> configProvider;

  public BarcodeScannerFactory(
      k<Application> applicationProvider,
      k<ApplicationGraph> configProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  public static BarcodeScannerFactory create(
      k<Application> applicationProvider,
      k<ApplicationGraph> configProvider) {
    return new BarcodeScannerFactory(applicationProvider, configProvider);
  }

  /**
   * Static so a detector can be built from ready values without creating a factory.
   */
  public static TalrerenBarcodeDetector newScanner(Application application,
                                                    ApplicationGraph config) {
    return new TalrerenBarcodeDetector(application, config);
  }

  @Override
  public TalrerenBarcodeDetector get() {
    return newScanner(applicationProvider.get(), configProvider.get());
  }
}
