/*
 * Dagger factory for MobileScriptRepository, built from the AlpRepository produced by
 * ScriptBridgeFactory, a Gson and a ReportBodyBuilder. get resolves all three at once and calls
 * newInstance. The resulting repository is one of the inputs RuleFactory resolves for
 * UiRulesProcessor.
 */
package com.zennetec.sdk.scripts;

import app.data.ReportBodyBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScriptServiceFactory implements Factory<MobileScriptRepository> {
  private final Provider<AlpRepository> bridgeProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<ReportBodyBuilder> clockProvider;

  public ScriptServiceFactory(Provider<AlpRepository> bridgeProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<ReportBodyBuilder> clockProvider) {
    this.bridgeProvider = bridgeProvider;
    this.gsonProvider = gsonProvider;
    this.clockProvider = clockProvider;
  }

  public static ScriptServiceFactory create(Provider<AlpRepository> bridgeProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<ReportBodyBuilder> clockProvider) {
    return new ScriptServiceFactory(bridgeProvider, gsonProvider, clockProvider);
  }

  public static MobileScriptRepository newInstance(AlpRepository bridge,
      com.google.gson.Gson gson, ReportBodyBuilder clock) {
    return new MobileScriptRepository(bridge, gson, clock);
  }

  @Override
  public MobileScriptRepository get() {
    // Resolution runs bridgeProvider, gsonProvider, then clockProvider, matching the constructor's
    // parameter order. Each call yields a new repository.
    return newInstance(bridgeProvider.get(), gsonProvider.get(), clockProvider.get());
  }
}
