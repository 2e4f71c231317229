package app.di.factories2;

import lw.e_2;
import lw.j;
import lw.k;
import app.indoormap.repository.IndoorMapRepository;
import app.cache.SgvItemStore;
import app.indoormap.template.ReservableItemsUseCase;

/**
 * Builds the reservable items use case from the item store and repository.
 */
public final class MarkerFactory implements e_2<ReservableItemsUseCase> {
  private final k<SgvItemStore> sessionProvider;

  private final k<IndoorMapRepository> stateProvider;

  public MarkerFactory(k<SgvItemStore> sessionProvider,
      k<IndoorMapRepository> stateProvider) {
    this.sessionProvider = sessionProvider;
    this.stateProvider = stateProvider;
  }

  public static MarkerFactory create(k<SgvItemStore> sessionProvider,
      k<IndoorMapRepository> stateProvider) {
    return new MarkerFactory(sessionProvider, stateProvider);
  }

  /**
   * Store first, repository second, matching provideReservableItemsUseCase.
   */
  public static ReservableItemsUseCase provideMarker(SgvItemStore session,
      IndoorMapRepository state) {
    return j.f(ServiceProviders.INSTANCE.provideReservableItemsUseCase(session, state));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReservableItemsUseCase get() {
    // Both inputs are resolved on every call.
    return provideMarker(sessionProvider.get(), stateProvider.get());
  }
}
