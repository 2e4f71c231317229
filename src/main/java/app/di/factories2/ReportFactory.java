package app.di.factories2;

import lw.e_2;
import lw.j;
import report.Report;

/**
 * Dependency-free factory, one shared instance via the holder idiom.
 */
public final class ReportFactory implements e_2<Report> {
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
    return j.f(IndoorMapModule.INSTANCE.provideAnimationHelper());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Report get() {
    return provideReport();
  }
}
