/*
 * Dagger factory that builds FullDocumentNetworkModelJsonDeserializer instances from a Gson
 * provider. get asks the provider for a Gson and creates a new deserializer on every call. create
 * wraps a provider in a factory, and newInstance constructs directly from a given Gson.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FullDocumentNetworkModelJsonDeserializer_Factory implements Factory<FullDocumentNetworkModelJsonDeserializer> {
  private final Provider<Gson> gsonProvider;

  public FullDocumentNetworkModelJsonDeserializer_Factory(
      Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FullDocumentNetworkModelJsonDeserializer get() {
    return newInstance(gsonProvider.get());
  }

  public static FullDocumentNetworkModelJsonDeserializer_Factory create(
      Provider<Gson> gsonProvider) {
    return new FullDocumentNetworkModelJsonDeserializer_Factory(gsonProvider);
  }

  public static FullDocumentNetworkModelJsonDeserializer newInstance(Gson gson) {
    return new FullDocumentNetworkModelJsonDeserializer(gson);
  }
}
