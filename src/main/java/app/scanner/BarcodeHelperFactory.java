package app.scanner;

import app.di.graph.ApplicationGraph;

import com.zennetec.barcode.CameraBarcodeScanner;

import lw.e_2;
import lw.k;

/**
 * get() builds a new CameraBarcodeScanner on every call, using whatever configProvider returns at
 * that moment.
 */
public final class BarcodeHelperFactory implements e_2<CameraBarcodeScanner> {
  private final k<ApplicationGraph> configProvider;

  public BarcodeHelperFactory(
      k<ApplicationGraph> configProvider) {
    this.configProvider = configProvider;
  }

  public static BarcodeHelperFactory create(
      k<ApplicationGraph> configProvider) {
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
