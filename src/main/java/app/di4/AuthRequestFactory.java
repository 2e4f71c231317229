/*
 * Turns an authorization Uri and a redirect Uri into an AuthorizationServiceConfiguration. get()
 * resolves both Uri providers and passes them to the static provide, which asks SdkProvidersModule
 * to build the configuration and rejects a null result.
 */
package app.di4;

import android.net.Uri;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import net.openid.appauth.AuthorizationServiceConfiguration;

/**
 * One of several factories producing AuthorizationServiceConfiguration from the same Uri pair. This one uses buildAuthRequest.
 */
public final class AuthRequestFactory implements Factory<AuthorizationServiceConfiguration> {
  private final SdkProvidersModule api;

  private final Provider<Uri> authUri;

  private final Provider<Uri> redirectUri;

  public AuthRequestFactory(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri) {
    this.api = api;
    this.authUri = authUri;
    this.redirectUri = redirectUri;
  }

  public static AuthRequestFactory create(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri) {
    return new AuthRequestFactory(api, authUri, redirectUri);
  }

  public static AuthorizationServiceConfiguration provide(SdkProvidersModule api, Uri authUri, Uri redirectUri) {
    // Both Uri arguments have the same type, so swapping them here would still compile. Only their
    // position tells buildAuthRequest which is which.
    return Preconditions.checkNotNullFromProvides(api.buildAuthRequest(authUri, redirectUri));
  }

  @Override
  public AuthorizationServiceConfiguration get() {
    // authUri is resolved before redirectUri, and neither value is kept after the call.
    return provide(api, authUri.get(), redirectUri.get());
  }
}
