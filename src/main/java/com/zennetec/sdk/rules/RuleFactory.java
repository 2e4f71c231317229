/*
 * Dagger factory that builds a UiRulesProcessor from a JavascriptEvaluatorManager, a Gson, a
 * MobileScriptRepository and an ApiVersion source. create wraps the four providers, and get
 * resolves the first three and passes the ApiVersion provider through unresolved. newInstance lets
 * callers build the processor directly from ready values. Each get call constructs a new
 * UiRulesProcessor.
 */
package com.zennetec.sdk.rules;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.scripts.JavascriptEvaluatorManager;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RuleFactory implements Factory<UiRulesProcessor> {
  private final Provider<JavascriptEvaluatorManager> contextProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<MobileScriptRepository> scriptProvider;

  private final Provider<ApiVersion> sdkProvider;

  public RuleFactory(Provider<JavascriptEvaluatorManager> contextProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<MobileScriptRepository> scriptProvider, Provider<ApiVersion> sdkProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.scriptProvider = scriptProvider;
    this.sdkProvider = sdkProvider;
  }

  public static RuleFactory create(Provider<JavascriptEvaluatorManager> contextProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<MobileScriptRepository> scriptProvider, Provider<ApiVersion> sdkProvider) {
    return new RuleFactory(contextProvider, gsonProvider, scriptProvider, sdkProvider);
  }

  public static UiRulesProcessor newInstance(JavascriptEvaluatorManager context,
      com.google.gson.Gson gson,
      MobileScriptRepository script,
      javax.inject.Provider<ApiVersion> sdk) {
    return new UiRulesProcessor(context, gson, script, sdk);
  }

  @Override
  public UiRulesProcessor get() {
    // sdkProvider is passed without get(), so UiRulesProcessor receives the provider itself and
    // ApiVersion is not resolved here. The other three are resolved left to right on each call.
    return newInstance(contextProvider.get(), gsonProvider.get(),
        scriptProvider.get(), sdkProvider);
  }
}
