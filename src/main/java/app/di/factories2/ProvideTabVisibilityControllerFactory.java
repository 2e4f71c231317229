package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import tabs.TabHost;
import tabs.TabVisibilityController;

/**
 * Only a static builder is shown; the caller supplies the TabHost.
 */
public final class ProvideTabVisibilityControllerFactory implements Factory<TabVisibilityController> {
  public static TabVisibilityController provideTabVisibilityController(TabHost tabHost) {
    // The module's result is passed through f before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTabVisibilityController(tabHost));
  }
}
