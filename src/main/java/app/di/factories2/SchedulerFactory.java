/*
 * Supplies a FocusResolver from IndoorMapModule.INSTANCE.provideFocusLogic through one shared
 * factory instance that has no inputs.
 */
package app.di.factories2;

import fentelin.FocusResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerFactory implements Factory<FocusResolver> {
  /**
   * The JVM initializes this holder once, on the first getInstance call.
   */
  private static final class SingletonHolder {
    static final SchedulerFactory INSTANCE = new SchedulerFactory();
  }

  public static SchedulerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static FocusResolver provideScheduler() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideFocusLogic());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FocusResolver get() {
    // Each call asks the module again.
    return provideScheduler();
  }
}
