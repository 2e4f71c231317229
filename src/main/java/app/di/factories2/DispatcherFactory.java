package app.di.factories2;

import indoor.map.activity.ActivityContainerResolver;
import indoormap.logging.IndoorMapEventLogger;
import lw.e_2;
import lw.j;

public final class DispatcherFactory implements e_2<ActivityContainerResolver> {
  /**
   * Static form; the logger goes to provideIndoorMapBitmapFactory unchanged.
   */
  public static ActivityContainerResolver provideDispatcher(IndoorMapEventLogger loader) {
    return j.f(IndoorMapModule.INSTANCE.provideIndoorMapBitmapFactory(loader));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ActivityContainerResolver get() {
    return provideDispatcher(null);
  }
}
