package app.events;

import com.google.gson.Gson;
import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.RestClient;

import java.util.TimeZone;

import dagger.internal.Factory;
import dagger.internal.Provider;

import metadata.MetadataRepository;


/**
 * Dependency factory that builds an EventActionRepository on each get().
 */
public final class ClusterRendererFactory implements Factory<EventActionRepository> {
  private final Provider<RestClient> contextFactoryProvider;

  private final Provider<TimeZone> timeZoneProvider;

  private final Provider<MetadataRepository> gsonProvider;

  private final Provider<Gson> gsonBuilderProvider;

  private final Provider<DataAdapter> sdkProvider;

  public ClusterRendererFactory(Provider<RestClient> contextFactoryProvider,
      Provider<TimeZone> timeZoneProvider, Provider<MetadataRepository> gsonProvider,
      Provider<Gson> gsonBuilderProvider, Provider<DataAdapter> sdkProvider) {
    this.contextFactoryProvider = contextFactoryProvider;
    this.timeZoneProvider = timeZoneProvider;
    this.gsonProvider = gsonProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public EventActionRepository get() {
    // The RestClient and DataAdapter holders are passed as they are. The time zone, metadata and
    // Gson values are fetched now, once per get().
    return newInstance(contextFactoryProvider, timeZoneProvider.get(), gsonProvider.get(), gsonBuilderProvider.get(), sdkProvider);
  }

  /**
   * Only wraps the holders; nothing is resolved until get().
   */
  public static ClusterRendererFactory create(Provider<RestClient> contextFactoryProvider,
      Provider<TimeZone> timeZoneProvider, Provider<MetadataRepository> gsonProvider,
      Provider<Gson> gsonBuilderProvider, Provider<DataAdapter> sdkProvider) {
    return new ClusterRendererFactory(contextFactoryProvider, timeZoneProvider, gsonProvider, gsonBuilderProvider, sdkProvider);
  }

  /**
   * Builds the repository directly from already resolved arguments, without a factory.
   */
  public static EventActionRepository newInstance(javax.inject.Provider<RestClient> contextFactory,
      TimeZone timeZone, MetadataRepository gson, Gson gsonBuilder,
      javax.inject.Provider<DataAdapter> sdk) {
    return new EventActionRepository(contextFactory, timeZone, gson, gsonBuilder, sdk);
  }
}
