/*
 * Supplies a MapOptionsFactory from IndoorMapModule.INSTANCE.provideMapViewOptionsFactory through
 * one shared factory instance that has no inputs.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.indoormap.view.MapOptionsFactory;

public final class OptionsFactory implements Factory<MapOptionsFactory> {
  /**
   * The JVM initializes this holder once, on the first getInstance call.
   */
  private static final class SingletonHolder {
    static final OptionsFactory INSTANCE = new OptionsFactory();
  }

  public static OptionsFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static MapOptionsFactory provideOptions() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMapViewOptionsFactory());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MapOptionsFactory get() {
    // Each call asks the module again, and nothing is cached.
    return provideOptions();
  }
}
