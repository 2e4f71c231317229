/*
 * Supplies PlaceholderResolver objects through one shared, lazily created factory instance; each
 * get() returns a new resolver built with no dependencies.
 */
package app.parameter2;

import dagger.internal.Factory;

public final class PlaceholderResolverFactory implements Factory<PlaceholderResolver> {
  @Override
  public PlaceholderResolver get() {
    return createInstance();
  }

  /**
   * The JVM initialises this holder class once, on the first getInstance() call, so INSTANCE is
   * created lazily and exactly once.
   */
  private static final class SingletonHolder {
    static final PlaceholderResolverFactory INSTANCE = new PlaceholderResolverFactory();
  }

  public static PlaceholderResolverFactory getInstance() {
    return PlaceholderResolverFactory.SingletonHolder.INSTANCE;
  }

  public static PlaceholderResolver createInstance() {
    return new PlaceholderResolver();
  }
}
