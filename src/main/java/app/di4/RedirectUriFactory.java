/*
 * Derives a Uri from an AuthEndpointProvider through buildLoginUri. It takes the same input as
 * AuthUriFactory but calls a different module method. get() resolves the endpoint provider and
 * delegates to the static provide.
 */
package app.di4;

import android.net.Uri;

import com.zennetec.sdk.auth.AuthEndpointProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RedirectUriFactory implements Factory<Uri> {
  private final SdkProvidersModule api;

  private final Provider<AuthEndpointProvider> authConfig;

  public RedirectUriFactory(SdkProvidersModule api, Provider<AuthEndpointProvider> authConfig) {
    this.api = api;
    this.authConfig = authConfig;
  }

  public static RedirectUriFactory create(SdkProvidersModule api,
      Provider<AuthEndpointProvider> authConfig) {
    return new RedirectUriFactory(api, authConfig);
  }

  public static Uri provide(SdkProvidersModule api, AuthEndpointProvider authConfig) {
    // A null Uri from the module is rejected with a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(api.buildLoginUri(authConfig));
  }

  @Override
  public Uri get() {
    return provide(api, authConfig.get());
  }
}
