package app.di4;

import android.net.Uri;

import lw.j;
import lw.Factory;
import lw.Provider;

import net.openid.appauth.h;

/**
 * One of several factories producing h from the same Uri pair. This one uses buildAuthRequest.
 */
public final class AuthRequestFactory implements Factory<h> {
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

  /**
   * authUri comes first and redirectUri second. Both are Uri, so swapping them compiles silently.
   */
  public static h provide(SdkProvidersModule api, Uri authUri, Uri redirectUri) {
    return j.f(api.buildAuthRequest(authUri, redirectUri));
  }

  @Override
  public h get() {
    return provide(api, authUri.get(), redirectUri.get());
  }
}
