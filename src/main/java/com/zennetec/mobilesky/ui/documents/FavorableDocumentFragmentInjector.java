/*
 * Assigns the two injected fields of FavorableDocumentFragment: a LiveData of ThemeColors stored
 * as favoriteIcon and a ThemeRepository stored as favoritesRepository. injectMembers reads each
 * provider once and delegates to the static setter for that field, in that order.
 */
package com.zennetec.mobilesky.ui.documents;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;
import app.model.ThemeColors;
import app.theme2.ThemeRepository;

public final class FavorableDocumentFragmentInjector implements MembersInjector<FavorableDocumentFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> favoriteIconProvider;
  private final javax.inject.Provider<ThemeRepository> favoritesRepositoryProvider;

  public FavorableDocumentFragmentInjector(javax.inject.Provider<LiveData<ThemeColors>> favoriteIconProvider, javax.inject.Provider<ThemeRepository> favoritesRepositoryProvider) {
    this.favoriteIconProvider = favoriteIconProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public void injectMembers(FavorableDocumentFragment instance) {
    // The LiveData object itself is injected, not its current value, so a fragment that observes
    // it can pick up later theme changes.
    injectFavoriteIcon(instance, favoriteIconProvider.get());
    injectFavoritesRepository(instance, favoritesRepositoryProvider.get());
  }

  public static void injectFavoriteIcon(FavorableDocumentFragment instance,
      LiveData<ThemeColors> favoriteIcon) {
    instance.favoriteIcon = favoriteIcon;
  }

  public static void injectFavoritesRepository(FavorableDocumentFragment instance,
      ThemeRepository favoritesRepository) {
    instance.favoritesRepository = favoritesRepository;
  }
}
