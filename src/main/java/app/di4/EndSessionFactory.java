/*
 * Builds an AuthorizationServiceConfiguration from an authorization Uri and a redirect Uri. get()
 * resolves both Uri providers and hands them to the static provide, which forwards them to
 * SdkProvidersModule and rejects a null result.
 */
package app.di4;

import android.net.Uri;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import net.openid.appauth.AuthorizationServiceConfiguration;

/**
 * Produces AuthorizationServiceConfiguration from the Uri pair via buildTokenRequest.
 */
public final class EndSessionFactory implements Factory<AuthorizationServiceConfiguration> {
  private final SdkProvidersModule api;

  private final Provider<Uri> authUri;

  private final Provider<Uri> redirectUri;

  public EndSessionFactory(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri) {
    this.api = api;
    this.authUri = authUri;
    this.redirectUri = redirectUri;
  }

  public static EndSessionFactory create(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri) {
    return new EndSessionFactory(api, authUri, redirectUri);
  }

  public static AuthorizationServiceConfiguration provide(SdkProvidersModule api, Uri authUri, Uri redirectUri) {
    // The two Uri values share a type and are matched only by position; a null configuration from
    // buildTokenRequest throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(api.buildTokenRequest(authUri, redirectUri));
  }

  @Override
  public AuthorizationServiceConfiguration get() {
    // authUri is resolved before redirectUri, and a failure in either stops the build before the
    // module is called.
    return provide(api, authUri.get(), redirectUri.get());
  }
}
