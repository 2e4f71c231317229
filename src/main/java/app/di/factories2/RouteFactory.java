package app.di.factories2;

import domain.Route;
import lw.e_2;
import lw.j;
import lw.k;
import mobilecards.MobileCardsPropertyProvider;
import app.indoormap.repository.IndoorMapRepository;

/**
 * Builds the domain Route from the repository and card property provider.
 */
public final class RouteFactory implements e_2<Route> {
  private final k<IndoorMapRepository> planProvider;

  private final k<MobileCardsPropertyProvider> stopProvider;

  public RouteFactory(k<IndoorMapRepository> planProvider,
      k<MobileCardsPropertyProvider> stopProvider) {
    this.planProvider = planProvider;
    this.stopProvider = stopProvider;
  }

  public static RouteFactory create(k<IndoorMapRepository> planProvider,
      k<MobileCardsPropertyProvider> stopProvider) {
    return new RouteFactory(planProvider, stopProvider);
  }

  /**
   * Repository first, property provider second, matching ServiceProviders.provideRoute.
   */
  public static Route provideRoute(IndoorMapRepository plan, MobileCardsPropertyProvider stop) {
    return j.f(ServiceProviders.INSTANCE.provideRoute(plan, stop));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Route get() {
    // Both inputs are resolved per call.
    return provideRoute(planProvider.get(), stopProvider.get());
  }
}
