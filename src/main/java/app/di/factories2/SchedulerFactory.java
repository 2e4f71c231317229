package app.di.factories2;

import fentelin.FocusResolver;
import lw.e_2;
import lw.j;

/**
 * Dependency-free factory, shared through a lazily created single instance.
 */
public final class SchedulerFactory implements e_2<FocusResolver> {
  private static final class SingletonHolder {
    static final SchedulerFactory INSTANCE = new SchedulerFactory();
  }

  public static SchedulerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Each call asks IndoorMapModule for the focus logic again.
   */
  public static FocusResolver provideScheduler() {
    return j.f(IndoorMapModule.INSTANCE.provideFocusLogic());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FocusResolver get() {
    return provideScheduler();
  }
}
