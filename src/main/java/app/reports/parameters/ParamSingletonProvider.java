/*
 * Supplies a new MultiScanBottomSheet on every get(), while create() always returns the one
 * factory held by InstanceHolder, which is built lazily on first use.
 */
package app.reports.parameters;

import dagger.internal.Factory;

public final class ParamSingletonProvider implements Factory<MultiScanBottomSheet> {
  @Override
  public MultiScanBottomSheet get() {
    return newInstance();
  }

  public static ParamSingletonProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiScanBottomSheet newInstance() {
    return new MultiScanBottomSheet();
  }

  private static final class InstanceHolder {
    static final ParamSingletonProvider INSTANCE = new ParamSingletonProvider();
  }
}
