/*
 * Supplies a domain.Route from ServiceProviders.INSTANCE.provideRoute, given an
 * IndoorMapRepository and a MobileCardsPropertyProvider. Its simple name matches the
 * route.RouteFactory type that CounterFactory supplies, so imports decide which one a file means.
 */
package app.di.factories2;

import domain.Route;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import cards.MobileCardsPropertyProvider;
import app.indoormap.repository.IndoorMapRepository;

public final class RouteFactory implements Factory<Route> {
  /**
   * Named planProvider, this yields the IndoorMapRepository, which is the first argument.
   */
  private final Provider<IndoorMapRepository> planProvider;

  /**
   * Named stopProvider, this yields the MobileCardsPropertyProvider, which is the second argument.
   */
  private final Provider<MobileCardsPropertyProvider> stopProvider;

  public RouteFactory(Provider<IndoorMapRepository> planProvider,
      Provider<MobileCardsPropertyProvider> stopProvider) {
    this.planProvider = planProvider;
    this.stopProvider = stopProvider;
  }

  public static RouteFactory create(Provider<IndoorMapRepository> planProvider,
      Provider<MobileCardsPropertyProvider> stopProvider) {
    return new RouteFactory(planProvider, stopProvider);
  }

  public static Route provideRoute(IndoorMapRepository plan, MobileCardsPropertyProvider stop) {
    return Preconditions.checkNotNullFromProvides(ServiceProviders.INSTANCE.provideRoute(plan, stop));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Route get() {
    // The repository is read before the card properties, and both are read anew each call.
    return provideRoute(planProvider.get(), stopProvider.get());
  }
}
