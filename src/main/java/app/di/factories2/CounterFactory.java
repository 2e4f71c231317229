/*
 * Supplies a RouteFactory from IndoorMapModule.INSTANCE.provideRouteFactory with no inputs. Unlike
 * the holder-based factories, it keeps no shared instance.
 */
package app.di.factories2;

import route.RouteFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CounterFactory implements Factory<RouteFactory> {
  public static RouteFactory provideCounter() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideRouteFactory());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RouteFactory get() {
    return provideCounter();
  }
}
