package app.di;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import cache.PersistentCache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesDaoFactory implements Factory<PersistentCache<FavoriteModel>> {
  private final Provider<PreferenceProvider> daoProvider;

  public FavoritesDaoFactory(Provider<PreferenceProvider> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public PersistentCache<FavoriteModel> get() {
    return provideFavoritesDao(daoProvider.get());
  }

  public static FavoritesDaoFactory create(Provider<PreferenceProvider> daoProvider) {
    return new FavoritesDaoFactory(daoProvider);
  }

  // Static so callers can build the dao without this factory. A null from createFavoritesDao
  // throws a NullPointerException.
  public static PersistentCache<FavoriteModel> provideFavoritesDao(PreferenceProvider dao) {
    return Preconditions.checkNotNullFromProvides(FavoritesModule.Providers.createPersistentCache(dao));
  }
}
