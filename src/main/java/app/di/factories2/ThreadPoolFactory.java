/*
 * Supplies a BottomSheetControllerFactory from
 * IndoorMapModule.INSTANCE.provideBottomSheetManagerProvider and needs no inputs.
 */
package app.di.factories2;

import app.bottomsheet.BottomSheetControllerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no fields and no create or getInstance method, so instances come from the default
 * constructor and hold no state.
 */
public final class ThreadPoolFactory implements Factory<BottomSheetControllerFactory> {
  public static BottomSheetControllerFactory provideThreadPool() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideBottomSheetManagerProvider());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BottomSheetControllerFactory get() {
    return provideThreadPool();
  }
}
