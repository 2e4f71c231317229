/*
 * Supplies a BottomNavVisibilityController built by IndoorMapModule.INSTANCE from a
 * TabVisibilityController and an OrientationLock. The static create() here builds the controller
 * itself rather than a factory, so instances of this class come only from the constructor.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import bottomnav.BottomNavVisibilityController;
import dagger.internal.Factory;
import orientation.OrientationLock;
import tabvisibility.TabVisibilityController;

public final class ProvideBottomNavVisibilityControllerFactory implements Factory<BottomNavVisibilityController> {
  /**
   * TabVisibilityController is the type ProvideTabVisibilityControllerFactory supplies from a
   * TabVisibilityEventDispatcher.
   */
  private final dagger.internal.Provider<TabVisibilityController> tabVisibilityControllerProvider;

  private final dagger.internal.Provider<OrientationLock> orientationLockProvider;

  public ProvideBottomNavVisibilityControllerFactory(
      dagger.internal.Provider<TabVisibilityController> tabVisibilityControllerProvider,
      dagger.internal.Provider<OrientationLock> orientationLockProvider) {
    this.tabVisibilityControllerProvider = tabVisibilityControllerProvider;
    this.orientationLockProvider = orientationLockProvider;
  }

  @Override
  public BottomNavVisibilityController get() {
    // The tab visibility controller is resolved before the orientation lock, and both are resolved
    // anew on every get().
    return create(tabVisibilityControllerProvider.get(), orientationLockProvider.get());
  }

  public static BottomNavVisibilityController create(TabVisibilityController tabVisibilityController,
      OrientationLock orientationLock) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideBottomNavVisibilityController(tabVisibilityController, orientationLock));
  }
}
