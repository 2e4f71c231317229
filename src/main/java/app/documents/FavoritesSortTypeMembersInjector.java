package app.documents;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment;

import dagger.MembersInjector;

/**
 * Static setters that write straight into the bottom sheet's fields, so those fields must stay
 * non-private.
 */
public final class FavoritesSortTypeMembersInjector implements MembersInjector<FavoritesSortTypeBottomSheetDialogFragment> {
  private final javax.inject.Provider<ThemeColors> sorterProvider;
  private final javax.inject.Provider<LiveData<Boolean>> loadingProvider;

  public FavoritesSortTypeMembersInjector(javax.inject.Provider<ThemeColors> sorterProvider, javax.inject.Provider<LiveData<Boolean>> loadingProvider) {
    this.sorterProvider = sorterProvider;
    this.loadingProvider = loadingProvider;
  }

  @Override
  public void injectMembers(FavoritesSortTypeBottomSheetDialogFragment instance) {
    injectSorter(instance, sorterProvider.get());
    injectLoading(instance, loadingProvider.get());
  }

  public static void injectSorter(FavoritesSortTypeBottomSheetDialogFragment instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectLoading(FavoritesSortTypeBottomSheetDialogFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }
}
