/*
 * Dagger factory for AlpRepository, which needs the JavascriptEvaluatorManager built by
 * ScriptContextFactory, a Gson and an OfflineImageParamHelper. create stores the providers, get
 * pulls each one and calls newInstance, and newInstance can also be called directly. Its product
 * feeds both ScriptServiceFactory and ScriptSessionFactory.
 */
package com.zennetec.sdk.scripts;

import com.zennetec.sdk.utils.OfflineImageParamHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds an AlpRepository from three eagerly resolved dependencies.
 */
public final class ScriptBridgeFactory implements Factory<AlpRepository> {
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

  public static AlpRepository newInstance(JavascriptEvaluatorManager context,
      com.google.gson.Gson gson, OfflineImageParamHelper utils) {
    return new AlpRepository(context, gson, utils);
  }

  @Override
  public AlpRepository get() {
    // A new AlpRepository is built on each get call; whether its dependencies are shared depends
    // on what the providers return.
    return newInstance(contextProvider.get(), gsonProvider.get(), utilsProvider.get());
  }
}
