/*
 * Dagger factory with no dependencies that builds a new TitleTracker on each get() call.
 */
package app.di.services;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<TitleTracker> {
  /**
   * The holder class creates the single factory lazily, on the first getInstance() call, through
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    static final ServiceFactory INSTANCE = new ServiceFactory();
  }

  public static ServiceFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleTracker newService() {
    return new TitleTracker();
  }

  @Override
  public TitleTracker get() {
    return newService();
  }
}
