/*
 * Supplies a CookieManager to the Dagger graph by asking the AppModule instance it holds each time
 * get() runs.
 */
package app.di;

import android.webkit.CookieManager;

public final class CookieManagerFactory implements dagger.internal.Factory<CookieManager> {
  private final AppModule module;

  public CookieManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return provideCookieManager(module);
  }

  public static CookieManagerFactory create(AppModule module) {
    return new CookieManagerFactory(module);
  }

  /**
   * get() routes through this static method, so code that holds only a module can reach the same
   * value without building a factory.
   */
  public static CookieManager provideCookieManager(AppModule instance) {
    // The module's CookieManager passes through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCookieManager());
  }
}
