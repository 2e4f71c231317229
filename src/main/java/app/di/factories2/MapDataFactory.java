package app.di.factories2;

import lw.e_2;
import lw.j;
import lw.k;
import app.cache.SgvItemStore;
import app.indoormap.template.ReservationMapBuilder;
import templatemodel.ReservationTemplateModelFactory;

/**
 * Builds the reservation map builder from the item store and template model factory.
 */
public final class MapDataFactory implements e_2<ReservationMapBuilder> {
  private final k<SgvItemStore> sessionProvider;

  private final k<ReservationTemplateModelFactory> userProvider;

  public MapDataFactory(k<SgvItemStore> sessionProvider,
      k<ReservationTemplateModelFactory> userProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
  }

  public static MapDataFactory create(k<SgvItemStore> sessionProvider,
      k<ReservationTemplateModelFactory> userProvider) {
    return new MapDataFactory(sessionProvider, userProvider);
  }

  /**
   * Static form; store comes first, template factory second, as ServiceProviders expects.
   */
  public static ReservationMapBuilder provideMapData(SgvItemStore session,
      ReservationTemplateModelFactory user) {
    return j.f(ServiceProviders.INSTANCE.provideReservationMapBuilder(session, user));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReservationMapBuilder get() {
    // Each call resolves both inputs fresh, so results depend on what they yield then.
    return provideMapData(sessionProvider.get(), userProvider.get());
  }
}
