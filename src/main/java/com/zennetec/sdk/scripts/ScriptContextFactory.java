/*
 * Dagger factory for JavascriptEvaluatorManager, whose only dependency is the JsWebViewEnvironment
 * built by WebViewScriptFactory.
 */
package com.zennetec.sdk.scripts;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScriptContextFactory implements Factory<JavascriptEvaluatorManager> {
  private final Provider<JsWebViewEnvironment> webProvider;

  public ScriptContextFactory(Provider<JsWebViewEnvironment> webProvider) {
    this.webProvider = webProvider;
  }

  public static ScriptContextFactory create(Provider<JsWebViewEnvironment> webProvider) {
    return new ScriptContextFactory(webProvider);
  }

  public static JavascriptEvaluatorManager newInstance(
      javax.inject.Provider<JsWebViewEnvironment> web) {
    return new JavascriptEvaluatorManager(web);
  }

  @Override
  public JavascriptEvaluatorManager get() {
    // The provider is handed over unresolved, so this call creates no JsWebViewEnvironment. A new
    // manager is made on each get call.
    return newInstance(webProvider);
  }
}
