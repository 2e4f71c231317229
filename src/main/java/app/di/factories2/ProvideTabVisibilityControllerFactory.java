package app.di.factories2;

import static lw.j.f;

import lw.e_2;
import tabs.TabHost;
import tabs.TabVisibilityController;

/**
 * Only a static builder is shown; the caller supplies the TabHost.
 */
public final class ProvideTabVisibilityControllerFactory implements e_2<TabVisibilityController> {
  public static TabVisibilityController provideTabVisibilityController(TabHost tabHost) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideTabVisibilityController(tabHost));
  }
}
