/*
 * Builds AuxiliaryMessageHandler objects for Dagger from a JSON adapter provider and a
 * search-result repository provider. The get method resolves both providers on each call and
 * passes the results to newInstance, which just calls the constructor. The static create method
 * wraps the providers in a new factory for the injection graph.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.squareup.moshi.JsonAdapter;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuxiliaryMessageHandler_Factory implements Factory<AuxiliaryMessageHandler> {
  /**
   * Supplies a Moshi adapter between JSON text and a generic String-to-Object map, so the handler
   * can parse payloads without a dedicated model class.
   */
  private final Provider<JsonAdapter<Map<String, Object>>> adapterProvider;

  private final Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

  public AuxiliaryMessageHandler_Factory(
      Provider<JsonAdapter<Map<String, Object>>> adapterProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider) {
    this.adapterProvider = adapterProvider;
    this.standardSearchResultRepoProvider = standardSearchResultRepoProvider;
  }

  @Override
  public AuxiliaryMessageHandler get() {
    // Adapter first, then repository, following Java's left-to-right evaluation; each call yields
    // a new handler.
    return newInstance(adapterProvider.get(), standardSearchResultRepoProvider.get());
  }

  public static AuxiliaryMessageHandler_Factory create(
      Provider<JsonAdapter<Map<String, Object>>> adapterProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider) {
    return new AuxiliaryMessageHandler_Factory(adapterProvider, standardSearchResultRepoProvider);
  }

  public static AuxiliaryMessageHandler newInstance(JsonAdapter<Map<String, Object>> adapter,
      StandardSearchResultRepo standardSearchResultRepo) {
    return new AuxiliaryMessageHandler(adapter, standardSearchResultRepo);
  }
}
