/*
 * Supplies a TabVisibilityController built by IndoorMapModule.INSTANCE from a
 * TabVisibilityEventDispatcher; its output is the first input of
 * ProvideBottomNavVisibilityControllerFactory. Instances come from the public constructor.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import tabvisibility.TabVisibilityEventDispatcher;
import tabvisibility.TabVisibilityController;

/**
 * Only a static builder is shown; the caller supplies the TabVisibilityEventDispatcher.
 */
public final class ProvideTabVisibilityControllerFactory implements Factory<TabVisibilityController> {
  private final dagger.internal.Provider<TabVisibilityEventDispatcher> tabVisibilityEventDispatcherProvider;

  public ProvideTabVisibilityControllerFactory(
      dagger.internal.Provider<TabVisibilityEventDispatcher> tabVisibilityEventDispatcherProvider) {
    this.tabVisibilityEventDispatcherProvider = tabVisibilityEventDispatcherProvider;
  }

  @Override
  public TabVisibilityController get() {
    // The dispatcher is resolved afresh on every get(), and the module is asked again each time.
    return provideTabVisibilityController(tabVisibilityEventDispatcherProvider.get());
  }

  public static TabVisibilityController provideTabVisibilityController(TabVisibilityEventDispatcher tabVisibilityEventDispatcher) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideTabVisibilityController(tabVisibilityEventDispatcher));
  }
}
