/*
 * Builds a FavoritesCache of FavoriteModel by combining a persistent cache and a pending cache
 * through FavoritesModule.Providers.createFavoritesCache. Its two inputs have the same types that
 * FavoritesDaoFactory and EmptyFavoritesFactory supply, so those factories can feed its providers.
 * get resolves both providers on every call, then delegates to the static provideFavorites.
 */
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
  private final Provider<PersistentCache<FavoriteModel>> persistentCacheProvider;

  private final Provider<PendingCache<FavoriteModel>> pendingCacheProvider;

  public FavoritesListFactory(Provider<PersistentCache<FavoriteModel>> persistentCacheProvider,
      Provider<PendingCache<FavoriteModel>> pendingCacheProvider) {
    this.persistentCacheProvider = persistentCacheProvider;
    this.pendingCacheProvider = pendingCacheProvider;
  }

  @Override
  public FavoritesCache<FavoriteModel> get() {
    // The persistent cache is resolved before the pending one, which matches the argument order of
    // createFavoritesCache.
    return provideFavorites(persistentCacheProvider.get(), pendingCacheProvider.get());
  }

  public static FavoritesListFactory create(Provider<PersistentCache<FavoriteModel>> persistentCacheProvider,
      Provider<PendingCache<FavoriteModel>> pendingCacheProvider) {
    return new FavoritesListFactory(persistentCacheProvider, pendingCacheProvider);
  }

  public static FavoritesCache<FavoriteModel> provideFavorites(PersistentCache<FavoriteModel> persistentCache,
      PendingCache<FavoriteModel> pendingCache) {
    // A null from createFavoritesCache becomes a NullPointerException here, so callers receive
    // either a non-null FavoritesCache or a failure.
    return Preconditions.checkNotNullFromProvides(FavoritesModule.Providers.createFavoritesCache(persistentCache, pendingCache));
  }
}
