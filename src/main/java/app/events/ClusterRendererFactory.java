package app.events;

import com.google.gson.f_2;
import com.zennetec.sdk.DataAdapter;
import com.zennetec.sdk.RestClient;

import java.util.TimeZone;

import lw.e_2;
import lw.k;

import metadata.MetadataRepository;

import oy.b;

/**
 * Dependency factory that builds an EventActionRepository on each get().
 */
public final class ClusterRendererFactory implements e_2<EventActionRepository> {
  private final k<RestClient> contextFactoryProvider;

  private final k<TimeZone> timeZoneProvider;

  private final k<MetadataRepository> gsonProvider;

  private final k<f_2> gsonBuilderProvider;

  private final k<DataAdapter> sdkProvider;

  public ClusterRendererFactory(k<RestClient> contextFactoryProvider,
      k<TimeZone> timeZoneProvider, k<MetadataRepository> gsonProvider,
      k<f_2> gsonBuilderProvider, k<DataAdapter> sdkProvider) {
    this.contextFactoryProvider = contextFactoryProvider;
    this.timeZoneProvider = timeZoneProvider;
    this.gsonProvider = gsonProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public EventActionRepository get() {
    // The RestClient and DataAdapter holders are passed as they are. The time zone, metadata and
    // f_2 values are fetched now, once per get().
    return newInstance(contextFactoryProvider, timeZoneProvider.get(), gsonProvider.get(), gsonBuilderProvider.get(), sdkProvider);
  }

  /**
   * Only wraps the holders; nothing is resolved until get().
   */
  public static ClusterRendererFactory create(k<RestClient> contextFactoryProvider,
      k<TimeZone> timeZoneProvider, k<MetadataRepository> gsonProvider,
      k<f_2> gsonBuilderProvider, k<DataAdapter> sdkProvider) {
    return new ClusterRendererFactory(contextFactoryProvider, timeZoneProvider, gsonProvider, gsonBuilderProvider, sdkProvider);
  }

  /**
   * Builds the repository directly from already resolved arguments, without a factory.
   */
  public static EventActionRepository newInstance(b<RestClient> contextFactory,
      TimeZone timeZone, MetadataRepository gson, f_2 gsonBuilder,
      b<DataAdapter> sdk) {
    return new EventActionRepository(contextFactory, timeZone, gson, gsonBuilder, sdk);
  }
}
