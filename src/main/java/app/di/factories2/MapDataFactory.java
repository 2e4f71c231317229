/*
 * Constructs a ReservationMapBuilder directly from an SgvItemStore and a
 * ReservationTemplateModelFactory, in the same way LocationFactory builds a FentelinMapBuilder.
 * GeoFactory in this package takes a provider of this builder type.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cache.SgvItemStore;
import app.indoormap.template.ReservationMapBuilder;
import templatemodel.ReservationTemplateModelFactory;

public final class MapDataFactory implements Factory<ReservationMapBuilder> {
  /**
   * The item store, passed as the first argument to the ReservationMapBuilder constructor.
   */
  private final Provider<SgvItemStore> sgvItemStoreProvider;

  /**
   * The reservation template model factory, passed as the second constructor argument.
   */
  private final Provider<ReservationTemplateModelFactory> reservationTemplateModelFactoryProvider;

  public MapDataFactory(Provider<SgvItemStore> sgvItemStoreProvider,
      Provider<ReservationTemplateModelFactory> reservationTemplateModelFactoryProvider) {
    this.sgvItemStoreProvider = sgvItemStoreProvider;
    this.reservationTemplateModelFactoryProvider = reservationTemplateModelFactoryProvider;
  }

  public static MapDataFactory create(Provider<SgvItemStore> sgvItemStoreProvider,
      Provider<ReservationTemplateModelFactory> reservationTemplateModelFactoryProvider) {
    return new MapDataFactory(sgvItemStoreProvider, reservationTemplateModelFactoryProvider);
  }

  public static ReservationMapBuilder provideMapData(SgvItemStore sgvItemStore,
      ReservationTemplateModelFactory reservationTemplateModelFactory) {
    // A fresh object is made each call, so the null check never fires and two calls give distinct
    // builders.
    return Preconditions.checkNotNullFromProvides(new ReservationMapBuilder(sgvItemStore, reservationTemplateModelFactory));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReservationMapBuilder get() {
    // Both providers are read anew at each call, the store first.
    return provideMapData(sgvItemStoreProvider.get(), reservationTemplateModelFactoryProvider.get());
  }
}
