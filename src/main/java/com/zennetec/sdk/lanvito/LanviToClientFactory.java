package com.zennetec.sdk.lanvito;

import lw.Factory;
import lw.Provider;

/**
 * Returns a new ResponseParser on each get(), built from the gson instance its provider supplies.
 */
public final class LanviToClientFactory implements Factory<ResponseParser> {
  private final Provider<com.google.gson.f_2> gsonProvider;
  
  public LanviToClientFactory(Provider<com.google.gson.f_2> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }
  
  public static LanviToClientFactory create(Provider<com.google.gson.f_2> gsonProvider) {
    return new LanviToClientFactory(gsonProvider);
  }
  
  public static ResponseParser provideInstance(com.google.gson.f_2 gson) {
    return new ResponseParser(gson);
  }
  
  @Override
  public ResponseParser get() {
    return provideInstance(this.gsonProvider.get());
  }
}
