/*
 * Dagger factory for JsWebViewEnvironment, which combines a WebView source, a Looper, an RxJava
 * Scheduler and a MetricsCallback. ScriptContextFactory hands this environment to
 * JavascriptEvaluatorManager through a provider. get resolves the Looper, Scheduler and callback
 * at once but passes the WebView provider through unresolved.
 */
package com.zennetec.sdk.scripts;

import android.os.Looper;
import android.webkit.WebView;

import jsmetrics.MetricsCallback;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class WebViewScriptFactory implements Factory<JsWebViewEnvironment> {
  private final Provider<WebView> webViewProvider;

  private final Provider<Looper> looperProvider;

  private final Provider<Scheduler> pluginProvider;

  private final Provider<MetricsCallback> busProvider;

  public WebViewScriptFactory(Provider<WebView> webViewProvider,
      Provider<Looper> looperProvider, Provider<Scheduler> pluginProvider,
      Provider<MetricsCallback> busProvider) {
    this.webViewProvider = webViewProvider;
    this.looperProvider = looperProvider;
    this.pluginProvider = pluginProvider;
    this.busProvider = busProvider;
  }

  public static WebViewScriptFactory create(Provider<WebView> webViewProvider,
      Provider<Looper> looperProvider, Provider<Scheduler> pluginProvider,
      Provider<MetricsCallback> busProvider) {
    return new WebViewScriptFactory(webViewProvider, looperProvider, pluginProvider, busProvider);
  }

  public static JsWebViewEnvironment newInstance(javax.inject.Provider<WebView> webView, Looper looper,
      Scheduler plugin, MetricsCallback bus) {
    return new JsWebViewEnvironment(webView, looper, plugin, bus);
  }

  @Override
  public JsWebViewEnvironment get() {
    // No WebView is obtained here: JsWebViewEnvironment gets the provider and can resolve the
    // WebView itself, while the other three arrive as resolved values.
    return newInstance(webViewProvider, looperProvider.get(), pluginProvider.get(), busProvider.get());
  }
}
