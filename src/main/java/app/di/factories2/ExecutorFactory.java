package app.di.factories2;

import execution.Executor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dependency-free factory shared through a lazily created single instance.
 */
public final class ExecutorFactory implements Factory<Executor> {
  private static final class SingletonHolder {
    static final ExecutorFactory INSTANCE = new ExecutorFactory();
  }

  public static ExecutorFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Each call asks IndoorMapModule again for a fresh result.
   */
  public static Executor provideExecutor() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTopSheetStateFactory());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Executor get() {
    return provideExecutor();
  }
}
