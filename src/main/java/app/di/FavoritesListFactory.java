package app.di;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import cache.PendingCache;
import cache.FavoritesCache;
import cache.PersistentCache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesListFactory implements Factory<FavoritesCache<FavoriteModel>> {
  private final Provider<PersistentCache<FavoriteModel>> singleProvider;

  private final Provider<PendingCache<FavoriteModel>> maybeProvider;

  public FavoritesListFactory(Provider<PersistentCache<FavoriteModel>> singleProvider,
      Provider<PendingCache<FavoriteModel>> maybeProvider) {
    this.singleProvider = singleProvider;
    this.maybeProvider = maybeProvider;
  }

  @Override
  public FavoritesCache<FavoriteModel> get() {
    return provideFavorites(singleProvider.get(), maybeProvider.get());
  }

  public static FavoritesListFactory create(Provider<PersistentCache<FavoriteModel>> singleProvider,
      Provider<PendingCache<FavoriteModel>> maybeProvider) {
    return new FavoritesListFactory(singleProvider, maybeProvider);
  }

  // Both inputs are resolved before the call, so both providers run on every get() even if only
  // one is used. A null result throws.
  public static FavoritesCache<FavoriteModel> provideFavorites(PersistentCache<FavoriteModel> single,
      PendingCache<FavoriteModel> maybe) {
    return Preconditions.checkNotNullFromProvides(FavoritesModule.Providers.createFavoritesCache(single, maybe));
  }
}
