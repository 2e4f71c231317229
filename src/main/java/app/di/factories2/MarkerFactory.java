/*
 * Constructs a GetReservableItemsUseCase directly from an SgvItemStore and an IndoorMapRepository,
 * resolving both providers at each get() call.
 */
package app.di.factories2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.indoormap.repository.IndoorMapRepository;
import app.cache.SgvItemStore;
import app.indoormap.template.GetReservableItemsUseCase;

public final class MarkerFactory implements Factory<GetReservableItemsUseCase> {
  /**
   * The store, passed as the first constructor argument.
   */
  private final Provider<SgvItemStore> sgvItemStoreProvider;

  /**
   * The repository, passed as the second constructor argument.
   */
  private final Provider<IndoorMapRepository> indoorMapRepositoryProvider;

  public MarkerFactory(Provider<SgvItemStore> sgvItemStoreProvider,
      Provider<IndoorMapRepository> indoorMapRepositoryProvider) {
    this.sgvItemStoreProvider = sgvItemStoreProvider;
    this.indoorMapRepositoryProvider = indoorMapRepositoryProvider;
  }

  public static MarkerFactory create(Provider<SgvItemStore> sgvItemStoreProvider,
      Provider<IndoorMapRepository> indoorMapRepositoryProvider) {
    return new MarkerFactory(sgvItemStoreProvider, indoorMapRepositoryProvider);
  }

  public static GetReservableItemsUseCase provideMarker(SgvItemStore sgvItemStore,
      IndoorMapRepository indoorMapRepository) {
    // A new use case is made per call, so two get() calls return two distinct objects and the null
    // check never fires.
    return Preconditions.checkNotNullFromProvides(new GetReservableItemsUseCase(sgvItemStore, indoorMapRepository));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GetReservableItemsUseCase get() {
    // The store provider is read before the repository provider.
    return provideMarker(sgvItemStoreProvider.get(), indoorMapRepositoryProvider.get());
  }
}
