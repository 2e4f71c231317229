/*
 * Supplies SessionContextInterceptor instances: get() takes an AuthenticationManager from its
 * provider and wraps it in a new interceptor on each call.
 */
package com.zennetec.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionContextInterceptor_Factory implements Factory<SessionContextInterceptor> {
  private final Provider<AuthenticationManager> authManagerProvider;

  public SessionContextInterceptor_Factory(Provider<AuthenticationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static SessionContextInterceptor_Factory create(
      Provider<AuthenticationManager> authManagerProvider) {
    return new SessionContextInterceptor_Factory(authManagerProvider);
  }

  /**
   * The interceptor's constructor is package-private, so this public method is how code outside
   * the package builds one.
   */
  public static SessionContextInterceptor newInstance(AuthenticationManager authManager) {
    return new SessionContextInterceptor(authManager);
  }

  @Override
  public SessionContextInterceptor get() {
    return newInstance(authManagerProvider.get());
  }
}
