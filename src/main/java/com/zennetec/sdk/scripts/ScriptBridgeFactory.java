package com.zennetec.sdk.scripts;

import com.zennetec.sdk.utils.OfflineImageParamHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds an OfflineScriptService from three eagerly resolved dependencies.
 */
public final class ScriptBridgeFactory implements Factory<OfflineScriptService> {
  private final Provider<JavascriptEvaluatorManager> contextProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<OfflineImageParamHelper> utilsProvider;

  public ScriptBridgeFactory(Provider<JavascriptEvaluatorManager> contextProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<OfflineImageParamHelper> utilsProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.utilsProvider = utilsProvider;
  }

  public static ScriptBridgeFactory create(Provider<JavascriptEvaluatorManager> contextProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<OfflineImageParamHelper> utilsProvider) {
    return new ScriptBridgeFactory(contextProvider, gsonProvider, utilsProvider);
  }

  public static OfflineScriptService newInstance(JavascriptEvaluatorManager context,
      com.google.gson.Gson gson, OfflineImageParamHelper utils) {
    return new OfflineScriptService(context, gson, utils);
  }

  @Override
  public OfflineScriptService get() {
    // Each get() yields a new service; sharing depends on the providers.
    return newInstance(contextProvider.get(), gsonProvider.get(), utilsProvider.get());
  }
}
