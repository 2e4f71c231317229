/*
 * Supplies a themedassets.BitmapFactory from IndoorMapModule.INSTANCE.provideBitmapFactory through
 * one shared factory instance that has no inputs.
 */
package app.di.factories2;

import themedassets.BitmapFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventFactory implements Factory<BitmapFactory> {
  /**
   * The JVM creates this instance lazily on the first getInstance call, and later calls return the
   * same object.
   */
  private static final class SingletonHolder {
    static final EventFactory INSTANCE = new EventFactory();
  }

  public static EventFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static BitmapFactory provideEvent() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideBitmapFactory());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BitmapFactory get() {
    return provideEvent();
  }
}
