/*
 * Produces MockRestApi objects backed by a JsonAssetLoader. get() pulls the loader from its
 * Provider, and provideInstance wraps it in a new MockRestApi. Each call yields a separate API
 * object, while sharing of the loader is up to the Provider.
 */
package com.zennetec.sdk.mock;

import com.zennetec.sdk.utils.JsonAssetLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MockServiceFactory implements Factory<MockRestApi> {
  private final Provider<JsonAssetLoader> utilsProvider;
  
  public MockServiceFactory(Provider<JsonAssetLoader> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }
  
  public static MockServiceFactory create(Provider<JsonAssetLoader> utilsProvider) {
    return new MockServiceFactory(utilsProvider);
  }
  
  public static MockRestApi provideInstance(JsonAssetLoader jsonAssetLoader) {
    return new MockRestApi(jsonAssetLoader);
  }
  
  @Override
  public MockRestApi get() {
    return provideInstance(this.utilsProvider.get());
  }
}
