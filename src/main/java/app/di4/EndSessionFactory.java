package app.di4;

import android.net.Uri;

import lw.j;
import lw.Factory;
import lw.Provider;

import net.openid.appauth.h;

/**
 * Produces h from the Uri pair via buildTokenRequest.
 */
public final class EndSessionFactory implements Factory<h> {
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

  /**
   * Both parameters are Uri, so a swap at a call site compiles unnoticed.
   */
  public static h provide(SdkProvidersModule api, Uri authUri, Uri redirectUri) {
    return j.f(api.buildTokenRequest(authUri, redirectUri));
  }

  @Override
  public h get() {
    return provide(api, authUri.get(), redirectUri.get());
  }
}
