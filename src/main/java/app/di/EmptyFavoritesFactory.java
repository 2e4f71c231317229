/*
 * Supplies a PendingCache of FavoriteModel from FavoritesModule.Providers.createPendingCache. That
 * call takes no inputs, so the factory holds no state at all.
 */
package app.di;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import cache.PendingCache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmptyFavoritesFactory implements Factory<PendingCache<FavoriteModel>> {
  @Override
  public PendingCache<FavoriteModel> get() {
    return provideEmptyFavorites();
  }

  public static EmptyFavoritesFactory create() {
    // Every call returns the single shared instance kept in InstanceHolder. The JVM initializes
    // that holder once, the first time it is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static PendingCache<FavoriteModel> provideEmptyFavorites() {
    return Preconditions.checkNotNullFromProvides(FavoritesModule.Providers.createPendingCache());
  }

  private static final class InstanceHolder {
    static final EmptyFavoritesFactory INSTANCE = new EmptyFavoritesFactory();
  }
}
