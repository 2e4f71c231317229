package app.di.factories2;

import counter.Counter;
import lw.e_2;
import lw.j;

public final class CounterFactory implements e_2<Counter> {
  /**
   * Static so the counter can be built without an instance.
   */
  public static Counter provideCounter() {
    return j.f(IndoorMapModule.INSTANCE.provideRouteFactory());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Counter get() {
    return provideCounter();
  }
}
