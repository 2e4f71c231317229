/*
 * Dagger factory with no dependencies that returns a new QrScannerFragmentViewModel on each get()
 * call, through one lazily created shared factory.
 */
package app.scanner;

import com.zennetec.barcode.QrScannerFragmentViewModel;

import dagger.internal.Factory;

public final class ScannerFactory implements Factory<QrScannerFragmentViewModel> {

  /**
   * The holder class is initialized on the first getInstance() call, which creates the single
   * factory thread-safely.
   */
  private static final class InstanceHolder {
    static final ScannerFactory INSTANCE = new ScannerFactory();
  }

  public static ScannerFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static QrScannerFragmentViewModel newInstance() {
    return new QrScannerFragmentViewModel();
  }

  @Override
  public QrScannerFragmentViewModel get() {
    return newInstance();
  }
}
