/*
 * Builds ReAuthCookieRemover objects for Dagger. Each get() asks the stored Provider for a
 * CookieManager and hands it to the constructor through newInstance. The factory caches nothing,
 * so each get() returns a new remover.
 */
package com.zennetec.velvirex.reAuth;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReAuthCookieRemover_Factory implements Factory<ReAuthCookieRemover> {
  private final Provider<CookieManager> webkitCookieManagerProvider;

  public ReAuthCookieRemover_Factory(Provider<CookieManager> webkitCookieManagerProvider) {
    this.webkitCookieManagerProvider = webkitCookieManagerProvider;
  }

  @Override
  public ReAuthCookieRemover get() {
    return newInstance(webkitCookieManagerProvider.get());
  }

  public static ReAuthCookieRemover_Factory create(
      Provider<CookieManager> webkitCookieManagerProvider) {
    return new ReAuthCookieRemover_Factory(webkitCookieManagerProvider);
  }

  /**
   * Static, so code that already holds a CookieManager can build a remover without any Provider.
   */
  public static ReAuthCookieRemover newInstance(CookieManager webkitCookieManager) {
    return new ReAuthCookieRemover(webkitCookieManager);
  }
}
