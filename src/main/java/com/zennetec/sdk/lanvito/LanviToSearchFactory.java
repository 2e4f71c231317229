/*
 * Wires a Gson Provider and a TransferredSearchResultBuilder Provider into LanviToResultMapper
 * instances. The constructor and create only store the two Providers. provideInstance does the
 * construction, so it can also be called with values that are already resolved.
 */
package com.zennetec.sdk.lanvito;

import com.zennetec.sdk.lanvito.transfer.TransferredSearchResultBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new LanviToResultMapper on each get() from the gson instance and a
 * TransferredSearchResultBuilder.
 */
public final class LanviToSearchFactory implements Factory<LanviToResultMapper> {
  private final Provider<com.google.gson.Gson> gsonProvider;
  
  private final Provider<TransferredSearchResultBuilder> builderProvider;
  
  public LanviToSearchFactory(Provider<com.google.gson.Gson> gsonProvider, Provider<TransferredSearchResultBuilder> builderProvider) {
    this.gsonProvider = gsonProvider;
    this.builderProvider = builderProvider;
  }
  
  public static LanviToSearchFactory create(Provider<com.google.gson.Gson> gsonProvider, Provider<TransferredSearchResultBuilder> builderProvider) {
    return new LanviToSearchFactory(gsonProvider, builderProvider);
  }
  
  public static LanviToResultMapper provideInstance(com.google.gson.Gson gson, TransferredSearchResultBuilder transferredSearchResultBuilder) {
    return new LanviToResultMapper(gson, transferredSearchResultBuilder);
  }
  
  @Override
  public LanviToResultMapper get() {
    // Gson is fetched before the builder, and both Providers are queried once per get(). Any
    // sharing of these objects comes from the Providers, not from this factory.
    return provideInstance(this.gsonProvider.get(), this.builderProvider.get());
  }
}
