/*
 * Supplies the Authorization header value. The companion's getAuthorizationHeader reads the
 * AuthTokenRepo's current token and prefixes "Basic " for basic-auth tokens and "Bearer " for
 * every other token type.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.AuthTokenRepo;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetModule_Companion_GetAuthorizationHeaderFactory implements Factory<String> {
  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  public NetModule_Companion_GetAuthorizationHeaderFactory(Provider<AuthTokenRepo> authTokenRepoProvider) {
    this.authTokenRepoProvider = authTokenRepoProvider;
  }

  @Override
  public String get() {
    // The repo's token is read at call time, so the header reflects the token held when it is
    // requested.
    return getAuthorizationHeader(authTokenRepoProvider.get());
  }

  public static NetModule_Companion_GetAuthorizationHeaderFactory create(Provider<AuthTokenRepo> authTokenRepoProvider) {
    return new NetModule_Companion_GetAuthorizationHeaderFactory(authTokenRepoProvider);
  }

  public static String getAuthorizationHeader(AuthTokenRepo authTokenRepo) {
    // No null check is applied. With no token the header is null, and that null is handed to the
    // consumer.
    return NetModule.Companion.getAuthorizationHeader(authTokenRepo);
  }
}
