package app.di.factories2;

import lw.e_2;
import lw.j;
import app.indoormap.view.MapOptionsFactory;

/**
 * Dependency-free factory, one shared instance via the holder idiom.
 */
public final class OptionsFactory implements e_2<MapOptionsFactory> {
  private static final class SingletonHolder {
    static final OptionsFactory INSTANCE = new OptionsFactory();
  }

  public static OptionsFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Each call asks IndoorMapModule again.
   */
  public static MapOptionsFactory provideOptions() {
    return j.f(IndoorMapModule.INSTANCE.provideMapViewOptionsFactory());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MapOptionsFactory get() {
    return provideOptions();
  }
}
