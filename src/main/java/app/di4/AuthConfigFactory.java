/*
 * Builds an AuthorizationServiceConfiguration on demand from two Uri values and a ChatSession.
 * get() reads all three from their providers and passes them, with the module, to the static
 * provide. provide forwards them unchanged and rejects a null result. The constructor and create
 * only store the four collaborators, and none of them change afterwards.
 */
package app.di4;

import android.net.Uri;

import com.zennetec.sdk.ChatSession;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import net.openid.appauth.AuthorizationServiceConfiguration;

/**
 * Produces AuthorizationServiceConfiguration from two Uris plus a ChatSession via buildReadHopRequest.
 */
public final class AuthConfigFactory implements Factory<AuthorizationServiceConfiguration> {
  private final SdkProvidersModule api;

  private final Provider<Uri> authUri;

  private final Provider<Uri> redirectUri;

  private final Provider<ChatSession> sessionComponent;

  public AuthConfigFactory(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri, Provider<ChatSession> sessionComponent) {
    this.api = api;
    this.authUri = authUri;
    this.redirectUri = redirectUri;
    this.sessionComponent = sessionComponent;
  }

  public static AuthConfigFactory create(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri, Provider<ChatSession> sessionComponent) {
    return new AuthConfigFactory(api, authUri, redirectUri, sessionComponent);
  }

  /**
   * The two Uri parameters share a type, so their order is only checked by position. The
   * ChatSession is passed last.
   */
  public static AuthorizationServiceConfiguration provide(SdkProvidersModule api, Uri authUri, Uri redirectUri,
      ChatSession sessionComponent) {
    // checkNotNullFromProvides throws a NullPointerException if buildReadHopRequest returns null,
    // so get() never hands out a null configuration.
    return Preconditions.checkNotNullFromProvides(api.buildReadHopRequest(authUri, redirectUri, sessionComponent));
  }

  @Override
  public AuthorizationServiceConfiguration get() {
    // Providers are read in argument order, so a provider that throws stops the build before
    // buildReadHopRequest is reached.
    return provide(api, authUri.get(), redirectUri.get(), sessionComponent.get());
  }
}
