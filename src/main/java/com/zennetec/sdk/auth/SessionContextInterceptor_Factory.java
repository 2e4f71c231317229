package com.zennetec.sdk.auth;

import lw.e_2;
import lw.k;

/**
 * Creates a new interceptor on each get().
 */
public final class SessionContextInterceptor_Factory implements e_2<SessionContextInterceptor> {
  private final k<AuthenticationManager> authManagerProvider;

  public SessionContextInterceptor_Factory(k<AuthenticationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static SessionContextInterceptor_Factory create(
      k<AuthenticationManager> authManagerProvider) {
    return new SessionContextInterceptor_Factory(authManagerProvider);
  }

  /**
   * Uses the package-private constructor, so this factory must stay in the same package.
   */
  public static SessionContextInterceptor newInstance(AuthenticationManager authManager) {
    return new SessionContextInterceptor(authManager);
  }

  @Override
  public SessionContextInterceptor get() {
    // The manager is taken from its provider at creation time.
    return newInstance(authManagerProvider.get());
  }
}
