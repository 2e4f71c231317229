/*
 * Supplies RequestConfig instances. get() resolves AppSettings and a RestClient from their
 * providers and passes them, in that order, to the RequestConfig constructor through newInstance,
 * so each call builds a new object.
 */
package com.zennetec.sdk.auth;

import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.support.AppSettings;

public final class RequestConfigFactory implements Factory<RequestConfig> {
  private final Provider<AppSettings> appConfigProvider;

  private final Provider<RestClient> restClientProvider;

  public RequestConfigFactory(Provider<AppSettings> appConfigProvider, Provider<RestClient> restClientProvider) {
    this.appConfigProvider = appConfigProvider;
    this.restClientProvider = restClientProvider;
  }

  public static RequestConfigFactory create(Provider<AppSettings> appConfigProvider, Provider<RestClient> restClientProvider) {
    return new RequestConfigFactory(appConfigProvider, restClientProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a config without going through the
   * providers.
   */
  public static RequestConfig newInstance(AppSettings appConfig, RestClient restClient) {
    return new RequestConfig(appConfig, restClient);
  }

  @Override
  public RequestConfig get() {
    return newInstance(appConfigProvider.get(), restClientProvider.get());
  }
}
