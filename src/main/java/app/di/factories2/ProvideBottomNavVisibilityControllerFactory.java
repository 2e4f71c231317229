package app.di.factories2;

import static lw.j.f;

import bottomnav.BottomNavVisibilityController;
import lw.e_2;
import orientation.OrientationLock;
import tabs.TabVisibilityController;

/**
 * Only a static builder is shown; both collaborators must be supplied by the caller.
 */
public final class ProvideBottomNavVisibilityControllerFactory implements e_2<BottomNavVisibilityController> {
  public static BottomNavVisibilityController create(TabVisibilityController tabVisibilityController,
      OrientationLock orientationLock) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideBottomNavVisibilityController(tabVisibilityController, orientationLock));
  }
}
