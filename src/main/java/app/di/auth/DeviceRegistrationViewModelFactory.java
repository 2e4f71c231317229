/*
 * Builds a NetworkTokenWebViewClient from a WebViewClientNetworkTokenHandler. get() pulls a
 * handler from the provider on each call and passes it to newInstance, so each get() returns a new
 * client.
 */
package app.di.auth;

import app.auth.device.WebViewClientNetworkTokenHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceRegistrationViewModelFactory implements Factory<NetworkTokenWebViewClient> {
  private final Provider<WebViewClientNetworkTokenHandler> provider;

  public DeviceRegistrationViewModelFactory(Provider<WebViewClientNetworkTokenHandler> provider) {
    this.provider = provider;
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static DeviceRegistrationViewModelFactory create(
      Provider<WebViewClientNetworkTokenHandler> provider) {
    return new DeviceRegistrationViewModelFactory(provider);
  }

  public static NetworkTokenWebViewClient newInstance(
      WebViewClientNetworkTokenHandler webViewClient) {
    return new NetworkTokenWebViewClient(webViewClient);
  }

  @Override
  public NetworkTokenWebViewClient get() {
    return newInstance(provider.get());
  }
}
