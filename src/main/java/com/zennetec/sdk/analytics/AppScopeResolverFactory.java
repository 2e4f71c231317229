/*
 * Creates an AppScopeResolver for Dagger from a Gson instance and a MetadataRepository. Both
 * providers are resolved on every get() call, so each call constructs a separate resolver.
 */
package com.zennetec.sdk.analytics;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import metadata.MetadataRepository;

public final class AppScopeResolverFactory implements Factory<AppScopeResolver> {
  private final Provider<Gson> gsonProvider;

  /**
   * Named gatewayProvider, but it supplies a MetadataRepository, which the resolver receives as
   * gateway.
   */
  private final Provider<MetadataRepository> gatewayProvider;

  public AppScopeResolverFactory(Provider<Gson> gsonProvider,
      Provider<MetadataRepository> gatewayProvider) {
    this.gsonProvider = gsonProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static AppScopeResolverFactory create(Provider<Gson> gsonProvider,
      Provider<MetadataRepository> gatewayProvider) {
    return new AppScopeResolverFactory(gsonProvider, gatewayProvider);
  }

  public static AppScopeResolver newInstance(Gson gson,
      MetadataRepository gateway) {
    return new AppScopeResolver(gson, gateway);
  }

  @Override
  public AppScopeResolver get() {
    return newInstance(gsonProvider.get(), gatewayProvider.get());
  }
}
