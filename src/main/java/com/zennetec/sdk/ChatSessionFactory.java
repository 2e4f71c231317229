package com.zennetec.sdk;

import com.zennetec.sdk.scripts.JavascriptEvaluatorManager;

import lw.k;

import app.network2.SyncProtocolVersion;

/**
 * Provides {@link DataAdapter} instances from their dependency providers.
 */
public final class ChatSessionFactory implements lw.e_2<DataAdapter> {
  /**
   * Each dependency is held as a provider and resolved only when get() runs, so a new DataAdapter
   * is built per call.
   */
  private final k<JavascriptEvaluatorManager> scriptStoreProvider;
  private final k<com.google.gson.f_2> gsonProvider;
  private final k<SyncProtocolVersion> networkProvider;
  private final k<AnalyticsTracker> sessionConfigProvider;

  public ChatSessionFactory(k<JavascriptEvaluatorManager> scriptStoreProvider, k<com.google.gson.f_2> gsonProvider, k<SyncProtocolVersion> networkProvider, k<AnalyticsTracker> sessionConfigProvider){
    this.scriptStoreProvider = scriptStoreProvider;
    this.gsonProvider = gsonProvider;
    this.networkProvider = networkProvider;
    this.sessionConfigProvider = sessionConfigProvider;
  }

  public static ChatSessionFactory create(final k<JavascriptEvaluatorManager> scriptStoreProvider, final k<com.google.gson.f_2> gsonProvider, final k<SyncProtocolVersion> networkProvider, final k<AnalyticsTracker> sessionConfigProvider){
    return new ChatSessionFactory(scriptStoreProvider, gsonProvider, networkProvider, sessionConfigProvider);
  }

  /**
   * Builds the adapter directly from already resolved values, with no use of the providers.
   */
  public static DataAdapter newInstance(final JavascriptEvaluatorManager scriptStore, final com.google.gson.f_2 gson, final oy.b<SyncProtocolVersion> networkProvider, final AnalyticsTracker sessionConfig) {
    return new DataAdapter(scriptStore, gson, networkProvider, sessionConfig);
  }

  @Override
  public DataAdapter get() {
    // The network provider is passed through unresolved, so SyncProtocolVersion is looked up
    // lazily by the adapter; the other three are resolved here on every call.
    return newInstance(this.scriptStoreProvider.get(), this.gsonProvider.get(), this.networkProvider, this.sessionConfigProvider.get());
  }
}
