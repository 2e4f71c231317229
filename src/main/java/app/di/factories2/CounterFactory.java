package app.di.factories2;

import counter.Counter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CounterFactory implements Factory<Counter> {
  /**
   * Static so the counter can be built without an instance.
   */
  public static Counter provideCounter() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideRouteFactory());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Counter get() {
    return provideCounter();
  }
}
