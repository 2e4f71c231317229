/*
 * Builds an AuthorizationServiceConfiguration from an authorization Uri, a redirect Uri and a
 * ChatSession. get() reads the three providers and passes them, with the module, to the static
 * provide. provide forwards them to SdkProvidersModule and rejects a null result. The stored
 * providers never change after construction, so every call draws on the same bindings.
 */
package app.di4;

import android.net.Uri;

import com.zennetec.sdk.ChatSession;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import net.openid.appauth.AuthorizationServiceConfiguration;

/**
 * Produces AuthorizationServiceConfiguration via buildReadWriteHopRequest. The inputs match AuthConfigFactory, which uses
 * buildReadHopRequest instead.
 */
public final class TokenRequestFactory implements Factory<AuthorizationServiceConfiguration> {
  private final SdkProvidersModule api;

  private final Provider<Uri> authUri;

  private final Provider<Uri> redirectUri;

  /**
   * The same ChatSession binding is injected into AuthConfigFactory, so both configurations see
   * the same session when that binding is scoped.
   */
  private final Provider<ChatSession> sessionComponent;

  public TokenRequestFactory(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri, Provider<ChatSession> sessionComponent) {
    this.api = api;
    this.authUri = authUri;
    this.redirectUri = redirectUri;
    this.sessionComponent = sessionComponent;
  }

  public static TokenRequestFactory create(SdkProvidersModule api, Provider<Uri> authUri,
      Provider<Uri> redirectUri, Provider<ChatSession> sessionComponent) {
    return new TokenRequestFactory(api, authUri, redirectUri, sessionComponent);
  }

  /**
   * Uri order is positional and unchecked by type. The ChatSession comes last.
   */
  public static AuthorizationServiceConfiguration provide(SdkProvidersModule api, Uri authUri,
      Uri redirectUri, ChatSession sessionComponent) {
    // A null configuration from buildReadWriteHopRequest is turned into a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(api.buildReadWriteHopRequest(authUri, redirectUri, sessionComponent));
  }

  @Override
  public AuthorizationServiceConfiguration get() {
    // Providers are read left to right, so a failing sessionComponent provider surfaces only after
    // both Uri values have been resolved.
    return provide(api, authUri.get(), redirectUri.get(), sessionComponent.get());
  }
}
