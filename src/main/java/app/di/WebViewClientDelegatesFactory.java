/*
 * Supplies WebViewClientDelegates that the AppModule assembles from four dependencies: a chat
 * session, the RestClient, a crash logger and a WebView delegate factory. Each get() fetches all
 * four from their providers and passes them to createClientDelegates, and a null result raises
 * NullPointerException. The factory keeps no instance between calls.
 */
package app.di;

import app.telemetry.CrashlyticsLogger;
import webview.WebViewDelegateFactory;
import webview.WebViewClientDelegates;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;

public final class WebViewClientDelegatesFactory implements dagger.internal.Factory<WebViewClientDelegates> {
  private final AppModule module;

  /**
   * Session dependency, fetched per call; it is passed first to the module.
   */
  private final dagger.internal.Provider<ChatSession> sdkServicesProvider;

  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  private final dagger.internal.Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  /**
   * The delegate factory handed to createClientDelegates; fetched afresh on each get() like the
   * other three.
   */
  private final dagger.internal.Provider<WebViewDelegateFactory> webViewDelegateFactoryProvider;

  public WebViewClientDelegatesFactory(AppModule module, dagger.internal.Provider<ChatSession> sdkServicesProvider,
      dagger.internal.Provider<RestClient> sdkAppProvider,
      dagger.internal.Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      dagger.internal.Provider<WebViewDelegateFactory> webViewDelegateFactoryProvider) {
    this.module = module;
    this.sdkServicesProvider = sdkServicesProvider;
    this.sdkAppProvider = sdkAppProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.webViewDelegateFactoryProvider = webViewDelegateFactoryProvider;
  }

  @Override
  public WebViewClientDelegates get() {
    // Java evaluates the arguments left to right, so all four providers are resolved before the
    // module runs; an exception from any of them stops construction before createClientDelegates
    // is reached.
    return provideWebViewClientDelegates(module, sdkServicesProvider.get(), sdkAppProvider.get(), crashlyticsLoggerProvider.get(), webViewDelegateFactoryProvider.get());
  }

  public static WebViewClientDelegatesFactory create(AppModule module,
      dagger.internal.Provider<ChatSession> sdkServicesProvider,
      dagger.internal.Provider<RestClient> sdkAppProvider, dagger.internal.Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      dagger.internal.Provider<WebViewDelegateFactory> webViewDelegateFactoryProvider) {
    // create() forwards its arguments unchanged, in the same order, to the constructor.
    return new WebViewClientDelegatesFactory(module, sdkServicesProvider, sdkAppProvider, crashlyticsLoggerProvider, webViewDelegateFactoryProvider);
  }

  public static WebViewClientDelegates provideWebViewClientDelegates(AppModule instance,
      ChatSession sdkServices, RestClient sdkApp,
      CrashlyticsLogger crashlyticsLogger, WebViewDelegateFactory webViewDelegateFactory) {
    // The arguments are passed in constructor order, and the result passes through checkNotNullFromProvides before
    // it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createClientDelegates(sdkServices, sdkApp, crashlyticsLogger, webViewDelegateFactory));
  }
}
