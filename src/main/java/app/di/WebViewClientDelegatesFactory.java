package app.di;

import app.telemetry.CrashlyticsLogger;
import app.webview.WebViewCallbacks;
import app.webview.WebViewClientDelegates;
import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.SessionComponent;

/**
 * Builds WebViewClientDelegates from the session component, the session manager, the crash logger
 * and the WebView callbacks.
 */
public final class WebViewClientDelegatesFactory implements lw.e_2<WebViewClientDelegates> {
  private final AppModule module;

  private final lw.k<SessionComponent> sdkServicesProvider;

  private final lw.k<SdkSessionManager> sdkAppProvider;

  private final lw.k<CrashlyticsLogger> propertiesProvider;

  private final lw.k<WebViewCallbacks> pipelineProvider;

  public WebViewClientDelegatesFactory(AppModule module, lw.k<SessionComponent> sdkServicesProvider,
      lw.k<SdkSessionManager> sdkAppProvider,
      lw.k<CrashlyticsLogger> propertiesProvider,
      lw.k<WebViewCallbacks> pipelineProvider) {
    this.module = module;
    this.sdkServicesProvider = sdkServicesProvider;
    this.sdkAppProvider = sdkAppProvider;
    this.propertiesProvider = propertiesProvider;
    this.pipelineProvider = pipelineProvider;
  }

  @Override
  public WebViewClientDelegates get() {
    // Every provider is resolved on each get(), so each call can build a new delegates object.
    return provideWebViewClientDelegates(module, sdkServicesProvider.get(), sdkAppProvider.get(), propertiesProvider.get(), pipelineProvider.get());
  }

  public static WebViewClientDelegatesFactory create(AppModule module,
      lw.k<SessionComponent> sdkServicesProvider,
      lw.k<SdkSessionManager> sdkAppProvider, lw.k<CrashlyticsLogger> propertiesProvider,
      lw.k<WebViewCallbacks> pipelineProvider) {
    return new WebViewClientDelegatesFactory(module, sdkServicesProvider, sdkAppProvider, propertiesProvider, pipelineProvider);
  }

  public static WebViewClientDelegates provideWebViewClientDelegates(AppModule instance,
      SessionComponent sdkServices, SdkSessionManager sdkApp,
      CrashlyticsLogger properties, WebViewCallbacks pipeline) {
    // The arguments are passed in constructor order, and the result passes through lw.j.f before
    // it is returned.
    return lw.j.f(instance.createWebViewClientDelegates(sdkServices, sdkApp, properties, pipeline));
  }
}
