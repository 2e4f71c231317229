/*
 * Supplies an AnimationHelper from IndoorMapModule.INSTANCE.provideAnimationHelper through one
 * shared factory instance.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import animation.AnimationHelper;

public final class ReportFactory implements Factory<AnimationHelper> {
  /**
   * The JVM creates this holder's instance once, on the first getInstance call.
   */
  private static final class SingletonHolder {
    static final ReportFactory INSTANCE = new ReportFactory();
  }

  public static ReportFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static AnimationHelper provideReport() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideAnimationHelper());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public AnimationHelper get() {
    // Each call asks the module again.
    return provideReport();
  }
}
