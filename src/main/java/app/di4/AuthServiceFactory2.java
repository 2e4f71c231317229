/*
 * Produces an AuthorizationServiceConfiguration from the same Uri pair as the neighbouring
 * factories, but through buildLocalLoginRequest. get() resolves the two Uri providers and
 * delegates to the static provide, which null-checks the module's result.
 */
package app.di4;

import android.net.Uri;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import net.openid.appauth.AuthorizationServiceConfiguration;

public final class AuthServiceFactory2 implements Factory<AuthorizationServiceConfiguration> {
  private final SdkProvidersModule api;

  private final Provider<Uri> authUri;

  private final Provider<Uri> redirectUri;

  public AuthServiceFactory2(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri) {
    this.api = api;
    this.authUri = authUri;
    this.redirectUri = redirectUri;
  }

  public static AuthServiceFactory2 create(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri) {
    return new AuthServiceFactory2(api, authUri, redirectUri);
  }

  public static AuthorizationServiceConfiguration provide(SdkProvidersModule api, Uri authUri, Uri redirectUri) {
    // The Uri values are matched by position only, and a null result from buildLocalLoginRequest
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(api.buildLocalLoginRequest(authUri, redirectUri));
  }

  @Override
  public AuthorizationServiceConfiguration get() {
    // Each call resolves both providers afresh and builds a new configuration through the module.
    return provide(api, authUri.get(), redirectUri.get());
  }
}
