/*
 * Creates MockPreAuthRestService objects that need both a Gson instance and an Android Context.
 * get() reads the Gson Provider first, then the Context Provider, and provideInstance passes them
 * on in that order. Which Context is supplied is decided by the binding behind contextProvider.
 */
package com.zennetec.sdk.mock;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MockStoreFactory implements Factory<MockPreAuthRestService> {
  private final Provider<com.google.gson.Gson> gsonProvider;
  
  private final Provider<Context> contextProvider;
  
  public MockStoreFactory(Provider<com.google.gson.Gson> gsonProvider, Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }
  
  public static MockStoreFactory create(Provider<com.google.gson.Gson> gsonProvider, Provider<Context> contextProvider) {
    return new MockStoreFactory(gsonProvider, contextProvider);
  }
  
  public static MockPreAuthRestService provideInstance(com.google.gson.Gson gson, Context context) {
    return new MockPreAuthRestService(gson, context);
  }
  
  @Override
  public MockPreAuthRestService get() {
    return provideInstance(this.gsonProvider.get(), this.contextProvider.get());
  }
}
