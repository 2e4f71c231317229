/*
 * Sets the two injected fields of the favorites sort-type bottom sheet. injectMembers asks the
 * theme-colors provider and then the dark-mode LiveData provider once each, and stores the results
 * through the static setters.
 */
package app.documents;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment;

import dagger.MembersInjector;

public final class FavoritesSortTypeMembersInjector implements MembersInjector<FavoritesSortTypeBottomSheetDialogFragment> {
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;

  public FavoritesSortTypeMembersInjector(javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.isDarkProvider = isDarkProvider;
  }

  @Override
  public void injectMembers(FavoritesSortTypeBottomSheetDialogFragment instance) {
    injectThemeColors(instance, themeColorsProvider.get());
    injectIsDark(instance, isDarkProvider.get());
  }

  public static void injectThemeColors(FavoritesSortTypeBottomSheetDialogFragment instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectIsDark(FavoritesSortTypeBottomSheetDialogFragment instance,
      LiveData<Boolean> isDark) {
    // The fragment receives the LiveData itself rather than a current Boolean, so it can observe
    // later changes to that value instead of reading a single snapshot.
    instance.isDark = isDark;
  }
}
