package app.di4;

import android.net.Uri;

import com.zennetec.sdk.SessionComponent;

import lw.j;
import lw.Factory;
import lw.Provider;

import net.openid.appauth.h;

/**
 * Produces h from two Uris plus a SessionComponent via buildReadHopRequest.
 */
public final class AuthConfigFactory implements Factory<h> {
  private final SdkProvidersModule api;

  private final Provider<Uri> authUri;

  private final Provider<Uri> redirectUri;

  private final Provider<SessionComponent> sessionComponent;

  public AuthConfigFactory(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri, Provider<SessionComponent> sessionComponent) {
    this.api = api;
    this.authUri = authUri;
    this.redirectUri = redirectUri;
    this.sessionComponent = sessionComponent;
  }

  public static AuthConfigFactory create(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri, Provider<SessionComponent> sessionComponent) {
    return new AuthConfigFactory(api, authUri, redirectUri, sessionComponent);
  }

  /**
   * The two Uri parameters share a type, so their order is only checked by position. The
   * SessionComponent is passed last.
   */
  public static h provide(SdkProvidersModule api, Uri authUri, Uri redirectUri,
      SessionComponent sessionComponent) {
    return j.f(api.buildReadHopRequest(authUri, redirectUri, sessionComponent));
  }

  @Override
  public h get() {
    // Providers resolve left to right: authUri, then redirectUri, then sessionComponent.
    return provide(api, authUri.get(), redirectUri.get(), sessionComponent.get());
  }
}
