package com.zennetec.sdk.auth;

import lw.e_2;
import lw.k;

/**
 * Despite its name, this factory builds CsrfTokenHelper instances.
 */
public final class AuthenticationHelperFactory implements e_2<CsrfTokenHelper> {
  private final k<AuthenticationManager> authManagerProvider;

  public AuthenticationHelperFactory(k<AuthenticationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static AuthenticationHelperFactory create(k<AuthenticationManager> authManagerProvider) {
    return new AuthenticationHelperFactory(authManagerProvider);
  }

  /**
   * The helper holds the given manager instance.
   */
  public static CsrfTokenHelper newInstance(AuthenticationManager authManager) {
    return new CsrfTokenHelper(authManager);
  }

  @Override
  public CsrfTokenHelper get() {
    // Creates a new helper on each get().
    return newInstance(authManagerProvider.get());
  }
}
