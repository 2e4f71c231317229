/*
 * Supplies a WebViewClientNetworkTokenHandler by calling AppModule.getPushClient with the
 * RestClient its provider returns; get resolves that client again on each call and delegates to
 * the static proxyTokenHandler.
 */
package app.di;

import app.auth.device.WebViewClientNetworkTokenHandler;
import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TokenHandlerFactory implements Factory<WebViewClientNetworkTokenHandler> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public TokenHandlerFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public WebViewClientNetworkTokenHandler get() {
    return proxyTokenHandler(module, sdkProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static TokenHandlerFactory create(AppModule module, Provider<RestClient> sdkProvider) {
    return new TokenHandlerFactory(module, sdkProvider);
  }

  public static WebViewClientNetworkTokenHandler proxyTokenHandler(AppModule instance, RestClient sdkSessionManager) {
    // A null handler from getPushClient makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.getPushClient(sdkSessionManager));
  }
}
