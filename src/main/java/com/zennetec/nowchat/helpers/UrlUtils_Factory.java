/*
 * Builds UrlUtils objects for dependency injection. It passes the base URL's provider rather than
 * its value, so each UrlUtils reads the URL itself whenever it calls get().
 */
package com.zennetec.nowchat.helpers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UrlUtils_Factory implements Factory<UrlUtils> {
  private final Provider<String> baseUrlProvider;

  public UrlUtils_Factory(Provider<String> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public UrlUtils get() {
    return newInstance(baseUrlProvider);
  }

  public static UrlUtils_Factory create(Provider<String> baseUrlProvider) {
    return new UrlUtils_Factory(baseUrlProvider);
  }

  public static UrlUtils newInstance(javax.inject.Provider<String> baseUrl) {
    return new UrlUtils(baseUrl);
  }
}
