/*
 * Supplies a Logger from Providers.INSTANCE.provideLogger through one shared factory instance.
 */
package app.di.factories2;

import logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory implements Factory<Logger> {
  private static final class SingletonHolder {
    static final LoggerFactory INSTANCE = new LoggerFactory();
  }

  public static LoggerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static Logger provideLogger() {
    // This calls Providers, not IndoorMapModule or ServiceProviders, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(Providers.INSTANCE.provideLogger());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Logger get() {
    return provideLogger();
  }
}
