/*
 * Supplies JavaCookieStore objects, each built around a java.net.CookieManager resolved from its
 * provider on every get().
 */
package com.zennetec.nowchat.network;

import java.net.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JavaCookieStore_Factory implements Factory<JavaCookieStore> {
  private final Provider<CookieManager> cookieManagerProvider;

  public JavaCookieStore_Factory(Provider<CookieManager> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public JavaCookieStore get() {
    return newInstance(this.cookieManagerProvider.get());
  }

  public static JavaCookieStore_Factory create(Provider<CookieManager> cookieManagerProvider) {
    return new JavaCookieStore_Factory(cookieManagerProvider);
  }

  /**
   * Whether stores created here share one CookieManager depends on whether the provider returns
   * the same instance each time.
   */
  public static JavaCookieStore newInstance(CookieManager cookieManager) {
    return new JavaCookieStore(cookieManager);
  }
}
