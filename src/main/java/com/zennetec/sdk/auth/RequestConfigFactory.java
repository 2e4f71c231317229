package com.zennetec.sdk.auth;

import com.zennetec.sdk.RestClient;

import lw.e_2;
import lw.k;

import app.support.AppSettings;

/**
 * Creates a new RequestConfig on each get().
 */
public final class RequestConfigFactory implements e_2<RequestConfig> {
  private final k<AppSettings> appConfigProvider;

  private final k<RestClient> restClientProvider;

  public RequestConfigFactory(k<AppSettings> appConfigProvider, k<RestClient> restClientProvider) {
    this.appConfigProvider = appConfigProvider;
    this.restClientProvider = restClientProvider;
  }

  public static RequestConfigFactory create(k<AppSettings> appConfigProvider, k<RestClient> restClientProvider) {
    return new RequestConfigFactory(appConfigProvider, restClientProvider);
  }

  /**
   * Arguments go in the constructor's order: settings first, then the REST client.
   */
  public static RequestConfig newInstance(AppSettings appConfig, RestClient restClient) {
    return new RequestConfig(appConfig, restClient);
  }

  @Override
  public RequestConfig get() {
    // Both dependencies are resolved fresh on each call.
    return newInstance(appConfigProvider.get(), restClientProvider.get());
  }
}
