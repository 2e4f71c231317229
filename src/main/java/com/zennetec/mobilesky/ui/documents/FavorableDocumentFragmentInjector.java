package com.zennetec.mobilesky.ui.documents;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;
import app.model.ThemeColors;
import app.theme2.ThemeRepository;

/**
 * Assigns FavorableDocumentFragment's fields. The ThemeRepository goes into favoritesRepository,
 * and the theme LiveData into favoriteIcon.
 */
public final class FavorableDocumentFragmentInjector implements MembersInjector<FavorableDocumentFragment> {
  public static void injectFavoriteIcon(FavorableDocumentFragment instance,
      LiveData<ThemeColors> favoriteIcon) {
    instance.favoriteIcon = favoriteIcon;
  }

  public static void injectFavoritesRepository(FavorableDocumentFragment instance,
      ThemeRepository favoritesRepository) {
    instance.favoritesRepository = favoritesRepository;
  }
}
