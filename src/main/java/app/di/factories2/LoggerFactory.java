package app.di.factories2;

import log.Logger;
import lw.e_2;
import lw.j;

/**
 * Dependency-free logger factory, one shared instance via the holder idiom.
 */
public final class LoggerFactory implements e_2<Logger> {
  private static final class SingletonHolder {
    static final LoggerFactory INSTANCE = new LoggerFactory();
  }

  public static LoggerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Each call goes to Providers; this method keeps no copy.
   */
  public static Logger provideLogger() {
    return j.f(Providers.INSTANCE.provideLogger());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Logger get() {
    return provideLogger();
  }
}
