package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import report.Report;

/**
 * Dependency-free factory, one shared instance via the holder idiom.
 */
public final class ReportFactory implements Factory<Report> {
  private static final class SingletonHolder {
    static final ReportFactory INSTANCE = new ReportFactory();
  }

  public static ReportFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Each call asks IndoorMapModule again.
   */
  public static Report provideReport() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideAnimationHelper());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Report get() {
    return provideReport();
  }
}
