/*
 * Supplies a PersistentCache of FavoriteModel that FavoritesModule.Providers.createPersistentCache
 * builds from a PreferenceProvider. get resolves that provider on each call and delegates to the
 * static provideFavoritesDao. The result has the type FavoritesListFactory expects for its
 * persistent input.
 */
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
  // Source of the PreferenceProvider. Its get runs on every get of this factory, so any reuse or
  // scoping depends on the provider passed in.
  private final Provider<PreferenceProvider> preferenceProviderProvider;

  public FavoritesDaoFactory(Provider<PreferenceProvider> preferenceProviderProvider) {
    this.preferenceProviderProvider = preferenceProviderProvider;
  }

  @Override
  public PersistentCache<FavoriteModel> get() {
    return provideFavoritesDao(preferenceProviderProvider.get());
  }

  public static FavoritesDaoFactory create(Provider<PreferenceProvider> preferenceProviderProvider) {
    return new FavoritesDaoFactory(preferenceProviderProvider);
  }

  public static PersistentCache<FavoriteModel> provideFavoritesDao(PreferenceProvider preferenceProvider) {
    // A null cache from the module is turned into a NullPointerException here rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(FavoritesModule.Providers.createPersistentCache(preferenceProvider));
  }
}
