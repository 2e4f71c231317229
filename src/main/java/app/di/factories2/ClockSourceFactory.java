/*
 * Supplies an IndoorMapDataBindingHelper from IndoorMapModule.INSTANCE.provideDataBindingHelper.
 * Because there are no inputs, one shared factory instance serves every caller.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.reservationview.IndoorMapDataBindingHelper;

public final class ClockSourceFactory implements Factory<IndoorMapDataBindingHelper> {
  /**
   * The JVM initializes this holder once, on the first getInstance call, so every caller gets the
   * same factory.
   */
  private static final class SingletonHolder {
    static final ClockSourceFactory INSTANCE = new ClockSourceFactory();
  }

  public static ClockSourceFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static IndoorMapDataBindingHelper provideClockSource() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideDataBindingHelper());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IndoorMapDataBindingHelper get() {
    return provideClockSource();
  }
}
