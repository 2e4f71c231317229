package app.di;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import favorites.EmptyFavorites;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmptyFavoritesFactory implements Factory<EmptyFavorites<FavoriteModel>> {
  @Override
  public EmptyFavorites<FavoriteModel> get() {
    return provideEmptyFavorites();
  }

  // Returns the lazily created singleton held in InstanceHolder instead of a new object.
  public static EmptyFavoritesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyFavorites<FavoriteModel> provideEmptyFavorites() {
    return Preconditions.checkNotNullFromProvides(FavoritesModule.Companion.createEmptyFavorites());
  }

  // The JVM initialises this holder class on first use, so the instance is built lazily and
  // exactly once.
  private static final class InstanceHolder {
    static final EmptyFavoritesFactory INSTANCE = new EmptyFavoritesFactory();
  }
}
