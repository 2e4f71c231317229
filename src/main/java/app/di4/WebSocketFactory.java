/*
 * Supplies a WebSocketClient by passing a RemoteClient to the static
 * SdkProvidersModule.provideTokenService, so only the client provider is stored.
 */
package app.di4;

import app.network2.WebSocketClient;
import remote.RemoteClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebSocketFactory implements Factory<WebSocketClient> {
  private final Provider<RemoteClient> clientProvider;

  public WebSocketFactory(Provider<RemoteClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static WebSocketFactory create(Provider<RemoteClient> clientProvider) {
    return new WebSocketFactory(clientProvider);
  }

  public static WebSocketClient provideWebSocket(RemoteClient client) {
    // Throws NullPointerException through checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(SdkProvidersModule.provideTokenService(client));
  }

  @Override
  public WebSocketClient get() {
    // The RemoteClient is fetched again on every call.
    return provideWebSocket(clientProvider.get());
  }
}
