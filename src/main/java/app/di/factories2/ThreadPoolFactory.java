package app.di.factories2;

import app.bottomsheet.BottomSheetControllerFactory;
import lw.e_2;
import lw.j;

/**
 * Factory without fields; every get call delegates to the static method.
 */
public final class ThreadPoolFactory implements e_2<BottomSheetControllerFactory> {
  /**
   * Static so the bottom sheet factory can be built without an instance.
   */
  public static BottomSheetControllerFactory provideThreadPool() {
    return j.f(IndoorMapModule.INSTANCE.provideBottomSheetManagerProvider());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BottomSheetControllerFactory get() {
    return provideThreadPool();
  }
}
