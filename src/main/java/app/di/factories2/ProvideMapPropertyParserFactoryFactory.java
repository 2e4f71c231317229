/*
 * Supplies a MapPropertyParserFactory with no inputs from IndoorMapModule.INSTANCE; its output is
 * one of the thirteen inputs of ProvideReservationMapViewFactory.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import properties.MapPropertyParserFactory;

public final class ProvideMapPropertyParserFactoryFactory implements Factory<MapPropertyParserFactory> {
  public static ProvideMapPropertyParserFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapPropertyParserFactory provideMapPropertyParserFactory() {
    // Each call asks the module again and passes the result through checkNotNullFromProvides.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMapPropertyParserFactory());
  }

  @Override
  public MapPropertyParserFactory get() {
    return provideMapPropertyParserFactory();
  }

  /**
   * The JVM initializes this holder once, on first access, so create() always returns the same
   * factory object.
   */
  private static final class InstanceHolder {
    static final ProvideMapPropertyParserFactoryFactory INSTANCE = new ProvideMapPropertyParserFactoryFactory();
  }
}
