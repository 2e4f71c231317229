/*
 * Builds DataAdapter objects for the dependency graph. create stores four providers, and each
 * get() resolves three of them and passes them, together with the sync protocol provider itself,
 * to newInstance, which calls the DataAdapter constructor. Nothing is cached, so every get() gives
 * a new DataAdapter.
 */
package com.zennetec.sdk;

import com.zennetec.sdk.scripts.JavascriptEvaluatorManager;

import dagger.internal.Provider;

import app.network2.SyncProtocolVersion;

/**
 * Provides {@link DataAdapter} instances from their dependency providers.
 */
public final class ChatSessionFactory implements dagger.internal.Factory<DataAdapter> {
  private final Provider<JavascriptEvaluatorManager> scriptStoreProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<SyncProtocolVersion> networkProvider;
  private final Provider<AnalyticsTracker> sessionConfigProvider;

  public ChatSessionFactory(Provider<JavascriptEvaluatorManager> scriptStoreProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<SyncProtocolVersion> networkProvider, Provider<AnalyticsTracker> sessionConfigProvider){
    this.scriptStoreProvider = scriptStoreProvider;
    this.gsonProvider = gsonProvider;
    this.networkProvider = networkProvider;
    this.sessionConfigProvider = sessionConfigProvider;
  }

  public static ChatSessionFactory create(final Provider<JavascriptEvaluatorManager> scriptStoreProvider, final Provider<com.google.gson.Gson> gsonProvider, final Provider<SyncProtocolVersion> networkProvider, final Provider<AnalyticsTracker> sessionConfigProvider){
    return new ChatSessionFactory(scriptStoreProvider, gsonProvider, networkProvider, sessionConfigProvider);
  }

  public static DataAdapter newInstance(final JavascriptEvaluatorManager scriptStore, final com.google.gson.Gson gson, final javax.inject.Provider<SyncProtocolVersion> networkProvider, final AnalyticsTracker sessionConfig) {
    return new DataAdapter(scriptStore, gson, networkProvider, sessionConfig);
  }

  @Override
  public DataAdapter get() {
    // networkProvider is handed over unresolved, so DataAdapter reads the sync protocol version
    // whenever it chooses. The other three providers are resolved now, once per get().
    return newInstance(this.scriptStoreProvider.get(), this.gsonProvider.get(), this.networkProvider, this.sessionConfigProvider.get());
  }
}
