/*
 * Dagger Factory that builds a ResponseParser from a Gson instance: get() fetches Gson from the
 * stored Provider and hands it to provideInstance, which constructs a new parser on every call.
 */
package com.zennetec.sdk.lanvito;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanviToClientFactory implements Factory<ResponseParser> {
  private final Provider<com.google.gson.Gson> gsonProvider;
  
  public LanviToClientFactory(Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }
  
  public static LanviToClientFactory create(Provider<com.google.gson.Gson> gsonProvider) {
    return new LanviToClientFactory(gsonProvider);
  }
  
  public static ResponseParser provideInstance(com.google.gson.Gson gson) {
    return new ResponseParser(gson);
  }
  
  @Override
  public ResponseParser get() {
    return provideInstance(this.gsonProvider.get());
  }
}
