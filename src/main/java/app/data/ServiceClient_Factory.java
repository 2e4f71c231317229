/*
 * Dagger factory that builds a new VisualizationRequestBuilder on every get() call, using a Gson
 * instance fetched from its provider each time.
 */
package app.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ServiceClient_Factory implements Factory<VisualizationRequestBuilder> {
  private final Provider<Gson> gsonProvider;

  public ServiceClient_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VisualizationRequestBuilder get() {
    return newInstance(gsonProvider.get());
  }

  public static ServiceClient_Factory create(Provider<Gson> gsonProvider) {
    return new ServiceClient_Factory(gsonProvider);
  }

  /**
   * Static path for callers that already hold a Gson, skipping the provider.
   */
  public static VisualizationRequestBuilder newInstance(Gson gson) {
    return new VisualizationRequestBuilder(gson);
  }
}
