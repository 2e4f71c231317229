/*
 * Supplies new EventActionRepository instances to Dagger. get builds one from the five stored
 * providers, create wraps the providers into a factory, and newInstance is the constructor call
 * that get ends in. Each get call constructs a separate repository.
 */
package app.events;

import com.google.gson.Gson;
import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.RestClient;

import java.util.TimeZone;

import dagger.internal.Factory;
import dagger.internal.Provider;

import metadata.MetadataRepository;


public final class ClusterRendererFactory implements Factory<EventActionRepository> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<TimeZone> timeZoneProvider;

  private final Provider<MetadataRepository> metadataRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DataAdapter> dataAdapterProvider;

  public ClusterRendererFactory(Provider<RestClient> restClientProvider,
      Provider<TimeZone> timeZoneProvider, Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<DataAdapter> dataAdapterProvider) {
    this.restClientProvider = restClientProvider;
    this.timeZoneProvider = timeZoneProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.dataAdapterProvider = dataAdapterProvider;
  }

  @Override
  public EventActionRepository get() {
    // The RestClient and DataAdapter holders are passed as they are. The time zone, metadata and
    // Gson values are fetched now, once per get().
    return newInstance(restClientProvider, timeZoneProvider.get(), metadataRepositoryProvider.get(), gsonProvider.get(), dataAdapterProvider);
  }

  public static ClusterRendererFactory create(Provider<RestClient> restClientProvider,
      Provider<TimeZone> timeZoneProvider, Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<DataAdapter> dataAdapterProvider) {
    return new ClusterRendererFactory(restClientProvider, timeZoneProvider, metadataRepositoryProvider, gsonProvider, dataAdapterProvider);
  }

  /**
   * The RestClient and DataAdapter arrive as providers, so the repository can resolve them later;
   * get passes its dagger.internal.Provider holders here, where javax.inject.Provider is expected.
   */
  public static EventActionRepository newInstance(javax.inject.Provider<RestClient> restClient,
      TimeZone timeZone, MetadataRepository metadataRepository, Gson gson,
      javax.inject.Provider<DataAdapter> dataAdapter) {
    return new EventActionRepository(restClient, timeZone, metadataRepository, gson, dataAdapter);
  }
}
