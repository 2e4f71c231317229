/*
 * Dagger factory for CellFilterViewModel, which needs no arguments, so one shared factory reached
 * through getInstance builds a fresh view model on every get().
 */
package app.filters.callbacks;

import dagger.internal.Factory;

public final class CellFilterViewModelProvider implements Factory<CellFilterViewModel> {
  public static CellFilterViewModelProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static CellFilterViewModel newInstance() {
    return new CellFilterViewModel();
  }

  @Override
  public CellFilterViewModel get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder class once, on first access, so INSTANCE is made lazily and
   * only once.
   */
  private static final class SingletonHolder {
    static final CellFilterViewModelProvider INSTANCE = new CellFilterViewModelProvider();
  }
}
