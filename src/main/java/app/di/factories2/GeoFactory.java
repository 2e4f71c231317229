/*
 * Supplies a domain.Geo by passing the ReservationMapBuilder from its provider to
 * ServiceProviders.INSTANCE.provideGeo.
 */
package app.di.factories2;

import domain.Geo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.indoormap.template.ReservationMapBuilder;

public final class GeoFactory implements Factory<Geo> {
  /**
   * Despite its name, this yields a ReservationMapBuilder rather than a Geo, and provideGeo builds
   * the Geo from it.
   */
  private final Provider<ReservationMapBuilder> geoProvider;

  public GeoFactory(Provider<ReservationMapBuilder> geoProvider) {
    this.geoProvider = geoProvider;
  }

  public static GeoFactory create(Provider<ReservationMapBuilder> geoProvider) {
    return new GeoFactory(geoProvider);
  }

  public static Geo provideGeo(ReservationMapBuilder geo) {
    return Preconditions.checkNotNullFromProvides(ServiceProviders.INSTANCE.provideGeo(geo));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Geo get() {
    // Reads the builder again on every call, and a null Geo throws NullPointerException inside
    // provideGeo.
    return provideGeo(geoProvider.get());
  }
}
