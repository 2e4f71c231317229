/*
 * Supplies an ImageDecoder from IndoorMapModule.INSTANCE.provideBitmapDecoder through one shared
 * factory instance.
 */
package app.di.factories2;

import app.image.decode.ImageDecoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimerFactory implements Factory<ImageDecoder> {
  /**
   * The JVM initializes this holder once, on the first getInstance call.
   */
  private static final class SingletonHolder {
    static final TimerFactory INSTANCE = new TimerFactory();
  }

  public static TimerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ImageDecoder provideTimer() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideBitmapDecoder());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ImageDecoder get() {
    // Each call asks the module again.
    return provideTimer();
  }
}
