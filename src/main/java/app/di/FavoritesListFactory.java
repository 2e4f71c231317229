package app.di;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import favorites.EmptyFavorites;
import favorites.Favorites;
import favorites.FavoritesDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesListFactory implements Factory<Favorites<FavoriteModel>> {
  private final Provider<FavoritesDao<FavoriteModel>> singleProvider;

  private final Provider<EmptyFavorites<FavoriteModel>> maybeProvider;

  public FavoritesListFactory(Provider<FavoritesDao<FavoriteModel>> singleProvider,
      Provider<EmptyFavorites<FavoriteModel>> maybeProvider) {
    this.singleProvider = singleProvider;
    this.maybeProvider = maybeProvider;
  }

  @Override
  public Favorites<FavoriteModel> get() {
    return provideFavorites(singleProvider.get(), maybeProvider.get());
  }

  public static FavoritesListFactory create(Provider<FavoritesDao<FavoriteModel>> singleProvider,
      Provider<EmptyFavorites<FavoriteModel>> maybeProvider) {
    return new FavoritesListFactory(singleProvider, maybeProvider);
  }

  // Both inputs are resolved before the call, so both providers run on every get() even if only
  // one is used. A null result throws.
  public static Favorites<FavoriteModel> provideFavorites(FavoritesDao<FavoriteModel> single,
      EmptyFavorites<FavoriteModel> maybe) {
    return Preconditions.checkNotNullFromProvides(FavoritesModule.Companion.createFavorites(single, maybe));
  }
}
