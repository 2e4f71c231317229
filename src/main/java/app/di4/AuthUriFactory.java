/*
 * Derives a Uri from an AuthEndpointProvider by calling the module's buildSignInUri. get()
 * resolves the endpoint provider and delegates to the static provide.
 */
package app.di4;

import android.net.Uri;

import com.zennetec.sdk.auth.AuthEndpointProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthUriFactory implements Factory<Uri> {
  private final SdkProvidersModule api;

  private final Provider<AuthEndpointProvider> authConfig;

  public AuthUriFactory(SdkProvidersModule api, Provider<AuthEndpointProvider> authConfig) {
    this.api = api;
    this.authConfig = authConfig;
  }

  public static AuthUriFactory create(SdkProvidersModule api,
      Provider<AuthEndpointProvider> authConfig) {
    return new AuthUriFactory(api, authConfig);
  }

  public static Uri provide(SdkProvidersModule api, AuthEndpointProvider authConfig) {
    // A null Uri from buildSignInUri is turned into a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(api.buildSignInUri(authConfig));
  }

  @Override
  public Uri get() {
    return provide(api, authConfig.get());
  }
}
