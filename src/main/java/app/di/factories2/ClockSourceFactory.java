package app.di.factories2;

import lw.e_2;
import lw.j;
import app.reservationview.IndoorMapDataBindingHelper;

/**
 * Dependency-free factory, shared through a lazily created single instance.
 */
public final class ClockSourceFactory implements e_2<IndoorMapDataBindingHelper> {
  private static final class SingletonHolder {
    static final ClockSourceFactory INSTANCE = new ClockSourceFactory();
  }

  public static ClockSourceFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Each call asks IndoorMapModule for the data binding helper again.
   */
  public static IndoorMapDataBindingHelper provideClockSource() {
    return j.f(IndoorMapModule.INSTANCE.provideDataBindingHelper());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IndoorMapDataBindingHelper get() {
    return provideClockSource();
  }
}
