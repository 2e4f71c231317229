package app.di.factories2;

import domain.Geo;
import lw.e_2;
import lw.j;
import lw.k;
import app.indoormap.template.ReservationMapBuilder;

/**
 * Builds the domain Geo from the reservation map builder.
 */
public final class GeoFactory implements e_2<Geo> {
  private final k<ReservationMapBuilder> geoProvider;

  public GeoFactory(k<ReservationMapBuilder> geoProvider) {
    this.geoProvider = geoProvider;
  }

  public static GeoFactory create(k<ReservationMapBuilder> geoProvider) {
    return new GeoFactory(geoProvider);
  }

  /**
   * Static form; the builder is handed to ServiceProviders unchanged.
   */
  public static Geo provideGeo(ReservationMapBuilder geo) {
    return j.f(ServiceProviders.INSTANCE.provideGeo(geo));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Geo get() {
    // The builder is resolved on every call.
    return provideGeo(geoProvider.get());
  }
}
