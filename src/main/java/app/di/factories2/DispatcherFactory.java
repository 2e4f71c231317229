/*
 * Supplies an ActivityContainerResolver by passing an IndoorMapEventLogger to
 * IndoorMapModule.INSTANCE.provideIndoorMapBitmapFactory.
 */
package app.di.factories2;

import indoor.map.activity.ActivityContainerResolver;
import indoormap.logging.IndoorMapEventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DispatcherFactory implements Factory<ActivityContainerResolver> {
  /**
   * This is the only input, and it is read once per get() call.
   */
  private final Provider<IndoorMapEventLogger> indoorMapEventLoggerProvider;

  public DispatcherFactory(Provider<IndoorMapEventLogger> indoorMapEventLoggerProvider) {
    this.indoorMapEventLoggerProvider = indoorMapEventLoggerProvider;
  }

  public static DispatcherFactory create(Provider<IndoorMapEventLogger> indoorMapEventLoggerProvider) {
    return new DispatcherFactory(indoorMapEventLoggerProvider);
  }

  public static ActivityContainerResolver provideDispatcher(IndoorMapEventLogger indoorMapEventLogger) {
    // The resolver comes back from the module method with a null check, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapBitmapFactory(indoorMapEventLogger));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ActivityContainerResolver get() {
    // No instance is kept, so each call yields whatever the module method returns for the logger
    // the provider gives now.
    return provideDispatcher(indoorMapEventLoggerProvider.get());
  }
}
