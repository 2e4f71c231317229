/*
 * Builds MockOkHttpInterceptor objects for the mock setup from three dependencies: a MockRestApi,
 * a Gson instance and a MockPreAuthRestService. The constructor and create store the three
 * Providers. get() reads each Provider once, in that order, and provideInstance constructs a new
 * interceptor from the values.
 */
package com.zennetec.sdk.mock;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MockRepositoryFactory implements Factory<MockOkHttpInterceptor> {
  /**
   * Supplies the MockRestApi, the interceptor's first argument.
   */
  private final Provider<MockRestApi> serviceProvider;
  
  private final Provider<com.google.gson.Gson> gsonProvider;
  
  /**
   * Supplies the MockPreAuthRestService, the interceptor's third argument.
   */
  private final Provider<MockPreAuthRestService> storeProvider;
  
  public MockRepositoryFactory(Provider<MockRestApi> serviceProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<MockPreAuthRestService> storeProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
  }
  
  public static MockRepositoryFactory create(Provider<MockRestApi> serviceProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<MockPreAuthRestService> storeProvider) {
    return new MockRepositoryFactory(serviceProvider, gsonProvider, storeProvider);
  }
  
  public static MockOkHttpInterceptor provideInstance(MockRestApi restApi, com.google.gson.Gson gson, MockPreAuthRestService preAuthRestService) {
    return new MockOkHttpInterceptor(restApi, gson, preAuthRestService);
  }
  
  @Override
  public MockOkHttpInterceptor get() {
    return provideInstance(this.serviceProvider.get(), this.gsonProvider.get(), this.storeProvider.get());
  }
}
