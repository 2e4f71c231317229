package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.indoormap.repository.IndoorMapRepository;
import app.cache.SgvItemStore;
import app.indoormap.template.GetReservableItemsUseCase;

/**
 * Builds the reservable items use case from the item store and repository.
 */
public final class MarkerFactory implements Factory<GetReservableItemsUseCase> {
  private final Provider<SgvItemStore> sessionProvider;

  private final Provider<IndoorMapRepository> stateProvider;

  public MarkerFactory(Provider<SgvItemStore> sessionProvider,
      Provider<IndoorMapRepository> stateProvider) {
    this.sessionProvider = sessionProvider;
    this.stateProvider = stateProvider;
  }

  public static MarkerFactory create(Provider<SgvItemStore> sessionProvider,
      Provider<IndoorMapRepository> stateProvider) {
    return new MarkerFactory(sessionProvider, stateProvider);
  }

  /**
   * Store first, repository second, matching provideReservableItemsUseCase.
   */
  public static GetReservableItemsUseCase provideMarker(SgvItemStore session,
      IndoorMapRepository state) {
    return Preconditions.checkNotNullFromProvides(new GetReservableItemsUseCase(session, state));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GetReservableItemsUseCase get() {
    // Both inputs are resolved on every call.
    return provideMarker(sessionProvider.get(), stateProvider.get());
  }
}
