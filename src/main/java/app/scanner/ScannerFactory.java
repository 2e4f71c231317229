package app.scanner;

import com.zennetec.barcode.QrScannerViewModel;

import dagger.internal.Factory;

public final class ScannerFactory implements Factory<QrScannerViewModel> {

  /**
   * JVM class initialization creates INSTANCE once, on the first getInstance call, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final ScannerFactory INSTANCE = new ScannerFactory();
  }

  public static ScannerFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static QrScannerViewModel newInstance() {
    return new QrScannerViewModel();
  }

  /**
   * Only the factory is a singleton. Every get() returns a new view model.
   */
  @Override
  public QrScannerViewModel get() {
    return newInstance();
  }
}
