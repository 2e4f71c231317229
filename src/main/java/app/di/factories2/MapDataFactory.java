package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cache.SgvItemStore;
import app.indoormap.template.ReservationMapBuilder;
import templatemodel.ReservationTemplateModelFactory;

/**
 * Builds the reservation map builder from the item store and template model factory.
 */
public final class MapDataFactory implements Factory<ReservationMapBuilder> {
  private final Provider<SgvItemStore> sessionProvider;

  private final Provider<ReservationTemplateModelFactory> userProvider;

  public MapDataFactory(Provider<SgvItemStore> sessionProvider,
      Provider<ReservationTemplateModelFactory> userProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
  }

  public static MapDataFactory create(Provider<SgvItemStore> sessionProvider,
      Provider<ReservationTemplateModelFactory> userProvider) {
    return new MapDataFactory(sessionProvider, userProvider);
  }

  /**
   * Static form; store comes first, template factory second, as ServiceProviders expects.
   */
  public static ReservationMapBuilder provideMapData(SgvItemStore session,
      ReservationTemplateModelFactory user) {
    return Preconditions.checkNotNullFromProvides(new ReservationMapBuilder(session, user));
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
