package app.di4;

import android.net.Uri;

import lw.j;
import lw.Factory;
import lw.Provider;

import net.openid.appauth.h;

/**
 * Same inputs and output type as AuthRequestFactory, but delegates to buildLocalLoginRequest. The
 * graph needs a qualifier to tell them apart.
 */
public final class AuthServiceFactory2 implements Factory<h> {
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

  /**
   * Uri order matters, since both parameters share a type and a swap still compiles.
   */
  public static h provide(SdkProvidersModule api, Uri authUri, Uri redirectUri) {
    return j.f(api.buildLocalLoginRequest(authUri, redirectUri));
  }

  @Override
  public h get() {
    return provide(api, authUri.get(), redirectUri.get());
  }
}
