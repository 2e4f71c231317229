package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import tabvisibility.TabVisibilityEventDispatcher;
import tabvisibility.TabVisibilityController;

/**
 * Only a static builder is shown; the caller supplies the TabVisibilityEventDispatcher.
 */
public final class ProvideTabVisibilityControllerFactory implements Factory<TabVisibilityController> {
  private final dagger.internal.Provider<TabVisibilityEventDispatcher> tabHostProvider;

  public ProvideTabVisibilityControllerFactory(
      dagger.internal.Provider<TabVisibilityEventDispatcher> tabHostProvider) {
    this.tabHostProvider = tabHostProvider;
  }

  @Override
  public TabVisibilityController get() {
    return provideTabVisibilityController(tabHostProvider.get());
  }

  public static TabVisibilityController provideTabVisibilityController(TabVisibilityEventDispatcher tabHost) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTabVisibilityController(tabHost));
  }
}
