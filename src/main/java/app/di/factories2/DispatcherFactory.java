package app.di.factories2;

import indoor.map.activity.ActivityContainerResolver;
import indoormap.logging.IndoorMapEventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherFactory implements Factory<ActivityContainerResolver> {
  /**
   * Static form; the logger goes to provideIndoorMapBitmapFactory unchanged.
   */
  public static ActivityContainerResolver provideDispatcher(IndoorMapEventLogger indoorMapEventLogger) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapBitmapFactory(indoorMapEventLogger));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ActivityContainerResolver get() {
    return provideDispatcher(null);
  }
}
